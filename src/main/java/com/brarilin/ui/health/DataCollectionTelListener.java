/*
 * Debounced click handler that the data-collection fragment's view binder creates. Each click that
 * gets past the debounce window calls the fragment's tel method.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DataCollectionTelListener extends DebouncingOnClickListener {
	final DataCollectionFragment$$ViewBinder binder;
	final DataCollectionFragment fragment;

	DataCollectionTelListener(DataCollectionFragment$$ViewBinder binder, DataCollectionFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.tel();
	}
}
