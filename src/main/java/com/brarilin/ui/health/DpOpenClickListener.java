/*
 * Forwards a debounced click to BloodPressActivity.tvDpOpenClick; the clicked view is ignored, and
 * rapid repeat taps are dropped by the base class.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DpOpenClickListener extends DebouncingOnClickListener {
  final BloodPressActivity$$ViewBinder binder;
  final BloodPressActivity target;

  DpOpenClickListener(BloodPressActivity$$ViewBinder binder, BloodPressActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.tvDpOpenClick();
  }
}
