/*
 * Runnable that calls navigateNext on the SplashActivity held by the given login callback.
 */
package com.brarilin.ui;

class LoginRetryRunnable
    implements Runnable
{
  LoginRetryRunnable(LoginResponseCallback callback)
  {
	  this. loginCallback=callback;
  }
  
final LoginResponseCallback loginCallback;


@Override
public void run() {
	loginCallback.activity.navigateNext();
  }
}
