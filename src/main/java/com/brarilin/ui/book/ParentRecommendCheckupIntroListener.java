/*
 * Debounced handler for the checkup-intro control on the parent recommendation screen. It forwards
 * each accepted tap to onCheckupIntro after repeat taps are filtered.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParentRecommendCheckupIntroListener extends DebouncingOnClickListener {
	final ParentRecommendActivity$$ViewBinder binder;
	final ParentRecommendActivity activity;

	ParentRecommendCheckupIntroListener(ParentRecommendActivity$$ViewBinder binder, ParentRecommendActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onCheckupIntro();
	}
}
