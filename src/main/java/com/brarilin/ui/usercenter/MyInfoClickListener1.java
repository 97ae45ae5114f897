/*
 * Forwards a debounced click, where rapid repeat clicks are dropped by DebouncingOnClickListener,
 * to UserCenterMyInfoActivity.onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoClickListener1 extends DebouncingOnClickListener {
  final UserCenterMyInfoActivity$$ViewBinder binder;
	final UserCenterMyInfoActivity	activity;

	MyInfoClickListener1(UserCenterMyInfoActivity$$ViewBinder binder, UserCenterMyInfoActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The clicked view is passed on, so the activity's onClick tells sources apart by view id.
		activity.onClick(view);
	}
}
