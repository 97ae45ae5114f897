/*
 * Forwards a debounced click from the bound view to target.getVcode(); Butter Knife's debouncing
 * drops clicks that come too quickly after the previous one.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetVcodeClickListener extends DebouncingOnClickListener {
  final UCenterVerifyPhoneActivity$$ViewBinder viewBinder;

  final UCenterVerifyPhoneActivity target;

  GetVcodeClickListener(UCenterVerifyPhoneActivity$$ViewBinder viewBinder, UCenterVerifyPhoneActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.getVcode();
  }
}
