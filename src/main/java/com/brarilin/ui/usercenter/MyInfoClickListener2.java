/*
 * Passes a click on a bound view, after ButterKnife's debouncing, to the single onClick of
 * UserCenterMyInfoActivity.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoClickListener2 extends DebouncingOnClickListener {
  final UserCenterMyInfoActivity$$ViewBinder binder;
	final UserCenterMyInfoActivity	activity;

	MyInfoClickListener2(UserCenterMyInfoActivity$$ViewBinder binder, UserCenterMyInfoActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The activity handles the click and branches on the view's id.
		activity.onClick(view);
	}
}
