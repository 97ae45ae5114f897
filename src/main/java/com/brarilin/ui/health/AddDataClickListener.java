/*
 * Forwards a click on the bound view to BloodPressActivity.addDataClick, through ButterKnife's
 * debouncing base class, which drops clicks that arrive before the previous click has been
 * re-enabled.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddDataClickListener extends DebouncingOnClickListener {
  final BloodPressActivity$$ViewBinder binder;
  final BloodPressActivity target;

  AddDataClickListener(BloodPressActivity$$ViewBinder binder, BloodPressActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.addDataClick();
  }
}
