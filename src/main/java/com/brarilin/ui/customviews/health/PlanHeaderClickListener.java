/*
 * Forwards a debounced click to HealthPlanHeaderView.onClick(View) with the clicked view, letting
 * one handler serve several header controls by checking the view.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanHeaderClickListener extends DebouncingOnClickListener {
  final HealthPlanHeaderView$$ViewBinder binder;
  final HealthPlanHeaderView view;

  PlanHeaderClickListener(HealthPlanHeaderView$$ViewBinder binder, HealthPlanHeaderView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick(p);
  }
}
