/*
 * Forwards a debounced click to HealthAbnormalActivity.toSeeReportSummary; the clicked view is
 * ignored, and rapid repeat taps are dropped by the base class.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportSummaryClickListener extends DebouncingOnClickListener {
  final HealthAbnormalActivity$$ViewBinder binder;
  final HealthAbnormalActivity target;

  ReportSummaryClickListener(HealthAbnormalActivity$$ViewBinder binder, HealthAbnormalActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.toSeeReportSummary();
  }
}
