/*
 * The settings binder puts this debounced listener on the check-version row; each click goes to
 * UserCenterSettingActivity.onClick with the clicked view.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener4 extends DebouncingOnClickListener {
  final UserCenterSettingActivity$$ViewBinder binder;
	final UserCenterSettingActivity	activity;

	SettingClickListener4(UserCenterSettingActivity$$ViewBinder binder, UserCenterSettingActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// onClick matches ll_check_version and starts a manual version check.
		activity.onClick(view);
	}
}
