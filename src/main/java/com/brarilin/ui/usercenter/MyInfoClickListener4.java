/*
 * Routes a debounced click to UserCenterMyInfoActivity.onClick; DebouncingOnClickListener drops
 * repeat clicks arriving in quick succession.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoClickListener4 extends DebouncingOnClickListener {
  final UserCenterMyInfoActivity$$ViewBinder binder;
	final UserCenterMyInfoActivity	activity;

	MyInfoClickListener4(UserCenterMyInfoActivity$$ViewBinder binder, UserCenterMyInfoActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The view is forwarded unchanged, and the activity's handler switches on its id.
		activity.onClick(view);
	}
}
