/*
 * Animation listener that calls tryFastLogin on the splash activity when the animation ends; start
 * and repeat events are ignored.
 */
package com.brarilin.ui;

import android.view.animation.Animation;

class SplashAnimationListener
  implements Animation.AnimationListener
{
  SplashAnimationListener(SplashActivity splashActivity)
  {
	  activity=splashActivity;
  }
  
  final SplashActivity activity;

  @Override
  public void onAnimationEnd(Animation animation) {
    this.activity.tryFastLogin();
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
