/*
 * Opens a web view screen for a data power entry's URL and title when its view on the blood sugar
 * screen is tapped, and reports each click to the analytics click aspect. The intent is built with
 * the application context but started from the activity.
 */
package com.brarilin.ui.health;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.DataPowerEntity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BloodSugarWebLinkListener implements View.OnClickListener {
  final BloodSugarActivity activity;
  final DataPowerEntity entity;
  /**
   * Created once in the static initializer and shared by all instances as the template for each
   * click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initClickJoinPoint();
  }

  private static void initClickJoinPoint() {
    Factory factory = new Factory("BloodSugarActivity.java", BloodSugarWebLinkListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.health.BloodSugarActivity$3", "android.view.View", "v", "", "void"), 212);
  }

  BloodSugarWebLinkListener(BloodSugarActivity activity, DataPowerEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    try {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

        try {
            Intent intent = CommonWebviewActivity.createDataPowerIntent(activity.getApplicationContext(), entity.getUrl(), entity.getTitle());
            activity.startActivity(intent);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
