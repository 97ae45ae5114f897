/*
 * Debounced handler for the checkup-intro control on the booking-success screen. A tap goes to
 * onCheckupIntro, and repeat taps within the debounce window are dropped.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookSuccessCheckupIntroListener extends DebouncingOnClickListener {
	final BookSuccessActivity$$ViewBinder binder;
	final BookSuccessActivity activity;

	BookSuccessCheckupIntroListener(BookSuccessActivity$$ViewBinder binder, BookSuccessActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onCheckupIntro();
	}
}
