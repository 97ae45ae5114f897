/*
 * Binds the blood-pressure recording screen's views into the activity's fields and attaches the
 * submit click handler. unbind later clears those fields again.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class RecordBloodPressActivity$$ViewBinder<T extends RecordBloodPressActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails when an id is missing from source, and castView checks the view's
	 * type. The quoted field or method name is used in that failure message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
		target.title_bar = view;
		view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.et_press_high, "field 'etPressHigh'");
		target.etPressHigh = finder.castView(view, R.id.et_press_high, "field 'etPressHigh'");
		view = finder.findRequiredView(source, R.id.et_press_low, "field 'etPressLow'");
		target.etPressLow = finder.castView(view, R.id.et_press_low, "field 'etPressLow'");
		// The submit button gets no field, only a BloodPressSubmitClickListener that holds this
		// binder and the target.
		view = finder.findRequiredView(source, R.id.tv_submit, "method 'tvSubmitClick'");
		view.setOnClickListener(new BloodPressSubmitClickListener(this, target));
	}

	/**
	 * Nulls only the view fields. The submit button's click listener stays set on that view.
	 */
	@Override public void unbind(T target) {
		target.title_bar = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.tvTime = null;
		target.etPressHigh = null;
		target.etPressLow = null;
	}
}
