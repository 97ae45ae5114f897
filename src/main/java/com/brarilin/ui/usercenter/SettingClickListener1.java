/*
 * Debounced click listener that the settings binder attaches to the about-us row; it calls
 * UserCenterSettingActivity.onClick with the clicked view.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener1 extends DebouncingOnClickListener {
  final UserCenterSettingActivity$$ViewBinder binder;
	final UserCenterSettingActivity	activity;

	SettingClickListener1(UserCenterSettingActivity$$ViewBinder binder, UserCenterSettingActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The activity's switch on the view id selects the about-us branch.
		activity.onClick(view);
	}
}
