/*
 * Forwards a debounced click from the bound view to target.onAddMemberEx(); Butter Knife's
 * debouncing drops clicks that come too quickly after the previous one.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyAddMemberClickListener extends DebouncingOnClickListener {
  final UCenterFamilyActivity$$ViewBinder viewBinder;

  final UCenterFamilyActivity target;

  FamilyAddMemberClickListener(UCenterFamilyActivity$$ViewBinder viewBinder, UCenterFamilyActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onAddMemberEx();
  }
}
