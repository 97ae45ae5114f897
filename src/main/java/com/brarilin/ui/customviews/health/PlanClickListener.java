/*
 * Forwards a debounced click to HealthPlanView.onClick without passing the clicked view, so a
 * burst of quick taps triggers the handler once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanClickListener extends DebouncingOnClickListener {
  final HealthPlanView$$ViewBinder binder;
  final HealthPlanView view;

  PlanClickListener(HealthPlanView$$ViewBinder binder, HealthPlanView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick();
  }
}
