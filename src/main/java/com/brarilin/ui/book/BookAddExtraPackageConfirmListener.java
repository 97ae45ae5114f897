/*
 * Confirm-button handler for the add-extra-package screen. The debouncing base class filters rapid
 * repeat taps, so the activity's onClick runs once per burst of taps rather than once per touch.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookAddExtraPackageConfirmListener extends DebouncingOnClickListener {
	final BookAddExtraPackageActivity$$ViewBinder binder;
	final BookAddExtraPackageActivity activity;

	BookAddExtraPackageConfirmListener(BookAddExtraPackageActivity$$ViewBinder binder, BookAddExtraPackageActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick();
	}
}
