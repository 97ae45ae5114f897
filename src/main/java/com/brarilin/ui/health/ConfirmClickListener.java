/*
 * Forwards a debounced click to HealthAbnormalActivity.onConfirm; the clicked view is not used,
 * and the base class drops repeat taps that arrive before the listener is re-enabled.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final HealthAbnormalActivity$$ViewBinder binder;
  final HealthAbnormalActivity target;

  ConfirmClickListener(HealthAbnormalActivity$$ViewBinder binder, HealthAbnormalActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.onConfirm();
  }
}
