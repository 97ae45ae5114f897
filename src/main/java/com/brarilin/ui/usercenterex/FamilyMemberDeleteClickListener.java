/*
 * Forwards a debounced click from the bound view to target.onDelete(); Butter Knife's debouncing
 * drops clicks that come too quickly after the previous one.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyMemberDeleteClickListener extends DebouncingOnClickListener {
  final UCenterFamilyMemberInfoFg$$ViewBinder viewBinder;

  final UCenterFamilyMemberInfoFg target;

  FamilyMemberDeleteClickListener(UCenterFamilyMemberInfoFg$$ViewBinder viewBinder, UCenterFamilyMemberInfoFg target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onDelete();
  }
}
