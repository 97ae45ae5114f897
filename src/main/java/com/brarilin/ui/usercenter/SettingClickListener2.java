/*
 * Attached by the settings binder to the user-agreement row; passes each debounced click to
 * UserCenterSettingActivity.onClick with the clicked view.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener2 extends DebouncingOnClickListener {
  final UserCenterSettingActivity$$ViewBinder binder;
	final UserCenterSettingActivity	activity;

	SettingClickListener2(UserCenterSettingActivity$$ViewBinder binder, UserCenterSettingActivity activity) {
  this.binder = binder;
    this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// onClick matches ll_user_agreement and opens the agreement details.
		activity.onClick(view);
	}
}
