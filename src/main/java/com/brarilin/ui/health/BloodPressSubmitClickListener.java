/*
 * Forwards a click to RecordBloodPressActivity.tvSubmitClick; the debouncing base class drops a
 * second tap that arrives before the first is re-enabled, which limits duplicate submits.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BloodPressSubmitClickListener extends DebouncingOnClickListener {
  final RecordBloodPressActivity$$ViewBinder binder;
  final RecordBloodPressActivity target;

  BloodPressSubmitClickListener(RecordBloodPressActivity$$ViewBinder binder, RecordBloodPressActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.tvSubmitClick();
  }
}
