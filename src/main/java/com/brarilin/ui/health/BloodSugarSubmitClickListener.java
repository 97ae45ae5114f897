/*
 * Forwards a click to RecordBloodSugarActivity.tvSubmitClick; the debouncing base class drops a
 * second tap that arrives before the first is re-enabled, which limits duplicate submits.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BloodSugarSubmitClickListener extends DebouncingOnClickListener {
  final RecordBloodSugarActivity$$ViewBinder binder;
  final RecordBloodSugarActivity target;

  BloodSugarSubmitClickListener(RecordBloodSugarActivity$$ViewBinder binder, RecordBloodSugarActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.tvSubmitClick();
  }
}
