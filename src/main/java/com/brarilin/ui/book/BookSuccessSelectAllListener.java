/*
 * Debounced select-all handler for the booking-success screen. It calls the same onSelectAll as
 * the button listener, so both controls share one code path.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookSuccessSelectAllListener extends DebouncingOnClickListener {
	final BookSuccessActivity$$ViewBinder binder;
	final BookSuccessActivity activity;

	BookSuccessSelectAllListener(BookSuccessActivity$$ViewBinder binder, BookSuccessActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onSelectAll();
	}
}
