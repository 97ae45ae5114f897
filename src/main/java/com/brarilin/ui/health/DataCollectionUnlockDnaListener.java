/*
 * Debounced click handler that the data-collection fragment's view binder attaches. Each click
 * that gets past ButterKnife's debounce calls the fragment's onUnlockDNA.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DataCollectionUnlockDnaListener extends DebouncingOnClickListener {
	final DataCollectionFragment$$ViewBinder binder;
	final DataCollectionFragment fragment;

	DataCollectionUnlockDnaListener(DataCollectionFragment$$ViewBinder binder, DataCollectionFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onUnlockDNA();
	}
}
