/*
 * Debounced click handler on the unit-selection screen. Each accepted tap goes to the activity's
 * onClick, and rapid repeats are filtered by the base class.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookSelectUnitClickListener extends DebouncingOnClickListener {
	final BookSelectUnitActivity$$ViewBinder binder;
	final BookSelectUnitActivity activity;

	BookSelectUnitClickListener(BookSelectUnitActivity$$ViewBinder binder, BookSelectUnitActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick();
	}
}
