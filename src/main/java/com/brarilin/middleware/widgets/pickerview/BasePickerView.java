package com.brarilin.middleware.widgets.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * Panel laid over the bottom of the activity's content: a bar with cancel, title and confirm
 * above a row of wheels. Taps above the panel reach the outside listener, or pass through to the
 * activity's own views when there is none.
 */
abstract class BasePickerView implements View.OnClickListener {

	private final Activity activity;
	private final FrameLayout root;
	private final LinearLayout wheels;
	private final TextView cancel;
	private final TextView title;

	BasePickerView(Activity activity) {
		this.activity = activity;
		root = new FrameLayout(activity);
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		// keeps taps on the panel from reaching the views below
		panel.setClickable(true);

		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		cancel = barText("取消");
		cancel.setOnClickListener(this);
		title = barText("");
		title.setGravity(Gravity.CENTER);
		TextView submit = barText("确定");
		submit.setOnClickListener(this);
		bar.addView(cancel);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(submit);

		wheels = new LinearLayout(activity);
		wheels.setGravity(Gravity.CENTER);
		panel.addView(bar);
		panel.addView(wheels);
		root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	private TextView barText(String text) {
		TextView tv = new TextView(activity);
		int pad = AppUtils.dpToPx(12);
		tv.setPadding(pad, pad, pad, pad);
		tv.setTextSize(16);
		tv.setText(text);
		return tv;
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setOnOutsideClickListener(View.OnClickListener listener) {
		root.setOnClickListener(listener);
	}

	public void show() {
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(root);
	}

	void dismiss() {
		((ViewGroup) root.getParent()).removeView(root);
	}

	NumberPicker addWheel() {
		NumberPicker wheel = new NumberPicker(activity);
		// no soft keyboard editing of the values
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	/**
	 * Shows values on the wheel; an empty list shows one blank row. Setting the range resets the
	 * wheel's wrapping, so it is set again.
	 */
	static void setValues(NumberPicker wheel, List<String> values, boolean cyclic) {
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(Math.max(values.size(), 1) - 1);
		wheel.setDisplayedValues(values.isEmpty() ? new String[] { "" }
				: values.toArray(new String[values.size()]));
		wheel.setWrapSelectorWheel(cyclic);
	}

	/** Cancel or confirm in the bar. */
	@Override
	public void onClick(View v) {
		if (v == cancel) {
			onCancel(v);
		} else {
			onSubmit(v);
		}
	}

	abstract void onCancel(View view);

	abstract void onSubmit(View view);
}
