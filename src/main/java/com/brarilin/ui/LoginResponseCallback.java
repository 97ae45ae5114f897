package com.brarilin.ui;

import com.google.gson.Gson;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.usercenter.UserLoginHelper;

/**
 * Callback for the splash-screen login request. Failure and network error both call
 * navigateNext directly, so the splash continues without a login.
 */
class LoginResponseCallback
    implements NetCallback
{
    final SplashActivity activity;
  
  LoginResponseCallback(SplashActivity splashActivity, String account, String password)
  {
	  activity=splashActivity;
	  this.account=account;
    this.password=password;
  }

  final String account;
  final String password;

  @Override
  public void onFailure(String message)
  {
	  this.activity.navigateNext();
  }

  @Override
  public void onNetworkError() {
	  this.activity.navigateNext();
  }

  @Override
  public void onSuccess(String response) {
    Logger.info("SplashActivity", response);
    // Saves the parsed response with the credentials. The runnable passed along calls
    // navigateNext when it is run.
    UserLoginHelper.saveLogin(new Gson().fromJson(response, LoginEntity.class), this.account, this.password, new LoginRetryRunnable(this));
  }
}
