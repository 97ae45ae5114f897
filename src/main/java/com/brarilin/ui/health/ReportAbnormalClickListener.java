/*
 * Forwards a debounced click to HealthAbnormalActivity.toSeeReportAbnormal; the clicked view is
 * ignored, and taps arriving before re-enable are dropped by the base class.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportAbnormalClickListener extends DebouncingOnClickListener {
  final HealthAbnormalActivity$$ViewBinder binder;
  final HealthAbnormalActivity target;

  ReportAbnormalClickListener(HealthAbnormalActivity$$ViewBinder binder, HealthAbnormalActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.toSeeReportAbnormal();
  }
}
