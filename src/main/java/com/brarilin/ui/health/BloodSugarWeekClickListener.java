/*
 * Forwards a tap on the blood sugar screen's week selector to the activity's onSelectWeek. The
 * butterknife base class calls doClick and drops quick repeat taps.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BloodSugarWeekClickListener extends DebouncingOnClickListener {
  final BloodSugarActivity$$ViewBinder binder;
  final BloodSugarActivity activity;

  BloodSugarWeekClickListener(BloodSugarActivity$$ViewBinder binder, BloodSugarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSelectWeek();
  }
}
