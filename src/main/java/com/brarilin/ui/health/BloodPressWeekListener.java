/*
 * Debounced click handler that the blood-pressure view binder attaches. Each click that gets past
 * ButterKnife's debounce calls the activity's onSelectWeek.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BloodPressWeekListener extends DebouncingOnClickListener {
	final BloodPressActivity$$ViewBinder binder;
	final BloodPressActivity activity;

	BloodPressWeekListener(BloodPressActivity$$ViewBinder binder, BloodPressActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onSelectWeek();
	}
}
