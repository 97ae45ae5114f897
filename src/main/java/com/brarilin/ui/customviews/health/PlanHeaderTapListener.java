/*
 * Forwards a debounced tap to HealthPlanHeaderView.onClick(View) with the tapped view, the same
 * handler as the header click listener uses.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanHeaderTapListener extends DebouncingOnClickListener {
  final HealthPlanHeaderView$$ViewBinder binder;
  final HealthPlanHeaderView view;

  PlanHeaderTapListener(HealthPlanHeaderView$$ViewBinder binder, HealthPlanHeaderView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick(p);
  }
}
