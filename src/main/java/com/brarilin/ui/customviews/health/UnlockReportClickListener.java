/*
 * Forwards a debounced click to HealthReportView.onUnlockReport, so quick repeated taps on the
 * unlock control start unlocking only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnlockReportClickListener extends DebouncingOnClickListener {
  final HealthReportView$$ViewBinder binder;
  final HealthReportView view;

  UnlockReportClickListener(HealthReportView$$ViewBinder binder, HealthReportView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onUnlockReport();
  }
}
