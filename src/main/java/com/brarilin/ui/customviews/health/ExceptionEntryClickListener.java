/*
 * Forwards a debounced click to HealthReportView.onExceptionEntry, so a burst of taps on the
 * exception entry runs the handler only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExceptionEntryClickListener extends DebouncingOnClickListener {
  final HealthReportView$$ViewBinder binder;
  final HealthReportView view;

  ExceptionEntryClickListener(HealthReportView$$ViewBinder binder, HealthReportView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onExceptionEntry();
  }
}
