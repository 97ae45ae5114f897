/*
 * Forwards a click to the fragment's onDoctorClick. ButterKnife's DebouncingOnClickListener calls
 * doClick but drops clicks that come too soon after an earlier one.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorClickListener extends DebouncingOnClickListener {
  final UserCenterFragment$$ViewBinder binder;
  final UserCenterFragment fragment;

  DoctorClickListener(UserCenterFragment$$ViewBinder binder, UserCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onDoctorClick();
  }
}
