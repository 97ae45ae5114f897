/*
 * Forwards a debounced click to HealthPlanListActivity.onClick; the view is ignored, and rapid
 * repeat taps are dropped by the base class.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanClickListener extends DebouncingOnClickListener {
  final HealthPlanListActivity$$ViewBinder binder;
  final HealthPlanListActivity target;

  PlanClickListener(HealthPlanListActivity$$ViewBinder binder, HealthPlanListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.onClick();
  }
}
