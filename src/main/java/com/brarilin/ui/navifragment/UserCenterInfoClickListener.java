/*
 * Debounced click handler attached by UserCenterFragment$$ViewBinder to the user info row; each
 * accepted tap calls the fragment's onUsercenterClick.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterInfoClickListener extends DebouncingOnClickListener {
  final UserCenterFragment$$ViewBinder binder;

  final UserCenterFragment fragment;

  UserCenterInfoClickListener(UserCenterFragment$$ViewBinder binder, UserCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
 public void doClick(View view) {
    fragment.onUsercenterClick();
  }
}
