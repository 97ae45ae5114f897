/*
 * Switches the host activity to fragment index 0; the host must be a UCenterFamilyEditActivity, or
 * the cast fails.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

class EditFamilyMemberClickListener implements View.OnClickListener {

  final UCenterFamilyMemberInfoFg fragment;

  EditFamilyMemberClickListener(UCenterFamilyMemberInfoFg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ((UCenterFamilyEditActivity) fragment.getActivity()).switchFragment(0);
  }
}
