/*
 * Wires up the blood-sugar recording screen. bind looks up six views into the activity's fields
 * and attaches click listeners to the submit button and the meal-period selector row. unbind nulls
 * those six fields but leaves both listeners attached.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class RecordBloodSugarActivity$$ViewBinder<T extends RecordBloodSugarActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails when an id is absent from source, and castView checks the field's
	 * type. The quoted field or method name goes into that failure message.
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
		view = finder.findRequiredView(source, R.id.tv_sugar_dinner, "field 'tvSugarDinner'");
		target.tvSugarDinner = finder.castView(view, R.id.tv_sugar_dinner, "field 'tvSugarDinner'");
		view = finder.findRequiredView(source, R.id.et_sugar, "field 'etSugar'");
		target.etSugar = finder.castView(view, R.id.et_sugar, "field 'etSugar'");
		view = finder.findRequiredView(source, R.id.tv_submit, "method 'tvSubmitClick'");
		view.setOnClickListener(new BloodSugarSubmitClickListener(this, target));
		// The selector row has no field. Like the submit listener, its DinnerPeriodClickListener
		// receives this binder and the target.
		view = finder.findRequiredView(source, R.id.rl_sugar_dinner_select, "method 'dinnerPeriodClick'");
		view.setOnClickListener(new DinnerPeriodClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.title_bar = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.tvTime = null;
		target.tvSugarDinner = null;
		target.etSugar = null;
	}
}
