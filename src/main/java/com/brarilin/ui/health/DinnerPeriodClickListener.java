/*
 * Forwards a debounced click to RecordBloodSugarActivity.dinnerPeriodClick; the view is ignored,
 * and taps arriving before the previous click is re-enabled are dropped.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DinnerPeriodClickListener extends DebouncingOnClickListener {
  final RecordBloodSugarActivity$$ViewBinder binder;
  final RecordBloodSugarActivity target;

  DinnerPeriodClickListener(RecordBloodSugarActivity$$ViewBinder binder, RecordBloodSugarActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.dinnerPeriodClick();
  }
}
