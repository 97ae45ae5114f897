/*
 * Forwards a debounced click to HealthReportView.onClick without passing the clicked view, so
 * quick repeated taps on the report run it once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener extends DebouncingOnClickListener {
  final HealthReportView$$ViewBinder binder;
  final HealthReportView view;

  ReportClickListener(HealthReportView$$ViewBinder binder, HealthReportView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick();
  }
}
