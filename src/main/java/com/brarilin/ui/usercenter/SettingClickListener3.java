/*
 * Debounced listener on the rate-us row, set up by the settings binder; it hands clicks to
 * UserCenterSettingActivity.onClick with the clicked view.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {
  final UserCenterSettingActivity$$ViewBinder binder;
	final UserCenterSettingActivity	activity;

	SettingClickListener3(UserCenterSettingActivity$$ViewBinder binder, UserCenterSettingActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// onClick matches ll_grade_us and opens the app store page for this package.
		activity.onClick(view);
	}
}
