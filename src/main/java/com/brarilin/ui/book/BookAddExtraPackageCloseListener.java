/*
 * Click handler for the add-extra-package screen's close control. ButterKnife's debouncing base
 * class drops rapid repeat taps, and each accepted tap asks the activity to close.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookAddExtraPackageCloseListener extends DebouncingOnClickListener {
	final BookAddExtraPackageActivity$$ViewBinder binder;
	final BookAddExtraPackageActivity activity;

	BookAddExtraPackageCloseListener(BookAddExtraPackageActivity$$ViewBinder binder, BookAddExtraPackageActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.close();
	}
}
