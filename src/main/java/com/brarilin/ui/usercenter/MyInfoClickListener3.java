/*
 * Debounced click listener that hands each accepted click on its view to
 * UserCenterMyInfoActivity.onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoClickListener3 extends DebouncingOnClickListener {
  final UserCenterMyInfoActivity$$ViewBinder binder;
	final UserCenterMyInfoActivity	activity;

	MyInfoClickListener3(UserCenterMyInfoActivity$$ViewBinder binder, UserCenterMyInfoActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The view argument lets one shared onClick serve several views.
		activity.onClick(view);
	}
}
