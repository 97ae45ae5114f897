/*
 * Forwards a click to the sale module activity's confirm handler, and the debouncing base class
 * drops rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MidSaleConfirmClickListener extends DebouncingOnClickListener {
  final MidSaleModuleActivity$$ViewBinder binder;
  final MidSaleModuleActivity activity;

  MidSaleConfirmClickListener(MidSaleModuleActivity$$ViewBinder binder, MidSaleModuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onConfirm();
  }
}
