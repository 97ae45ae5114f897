/*
 * Opens DataPowerListActivity for one blood sugar list item when its row is tapped, passing the
 * item's title, its time type and "2", where the blood pressure item listener passes "1". Every
 * click also reports a join point to the analytics click aspect.
 */
package com.brarilin.ui.health;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.DataPowerNewestEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BloodSugarItemClickListener implements View.OnClickListener {
  final BloodSugarActivity.DPItemAdapter adapter;
  final DataPowerNewestEntity.NewestItem item;
  /**
   * Set once by the static initializer and shared by all instances; each click's join point is
   * built from it.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initClickJoinPoint();
  }

  private static void initClickJoinPoint() {
    Factory factory = new Factory("BloodSugarActivity.java", BloodSugarItemClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.health.BloodSugarActivity$DPItemAdapter$1", "android.view.View", "v", "", "void"), 568);
  }

  BloodSugarItemClickListener(BloodSugarActivity.DPItemAdapter adapter, DataPowerNewestEntity.NewestItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    try {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

        try {
            Intent intent = DataPowerListActivity.newIntent(adapter.context, item.itemTitle, item.timeType, "2");
            adapter.context.startActivity(intent);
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
