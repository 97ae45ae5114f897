/*
 * Forwards a debounced click from the bound view to target.onConfirmPhone(), with Butter Knife's
 * debouncing dropping clicks that come too quickly after the previous one.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmPhoneClickListener extends DebouncingOnClickListener {
  final UCenterVerifyPhoneActivity$$ViewBinder viewBinder;

  final UCenterVerifyPhoneActivity target;

  ConfirmPhoneClickListener(UCenterVerifyPhoneActivity$$ViewBinder viewBinder, UCenterVerifyPhoneActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onConfirmPhone();
  }
}
