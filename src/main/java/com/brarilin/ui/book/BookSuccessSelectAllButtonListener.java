/*
 * Debounced handler for the select-all button on the booking-success screen. Each accepted tap is
 * forwarded to onSelectAll.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookSuccessSelectAllButtonListener extends DebouncingOnClickListener {
	final BookSuccessActivity$$ViewBinder binder;
	final BookSuccessActivity activity;

	BookSuccessSelectAllButtonListener(BookSuccessActivity$$ViewBinder binder, BookSuccessActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onSelectAll();
	}
}
