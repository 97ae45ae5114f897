/*
 * Debounced click handler that the consult-doctor view binder attaches. Each click that gets past
 * the debounce window calls showConfirmDialog on the activity.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConsultDoctorDialogListener extends DebouncingOnClickListener {
	final ConsultDoctorActivity$$ViewBinder binder;
	final ConsultDoctorActivity activity;

	ConsultDoctorDialogListener(ConsultDoctorActivity$$ViewBinder binder, ConsultDoctorActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.showConfirmDialog();
	}
}
