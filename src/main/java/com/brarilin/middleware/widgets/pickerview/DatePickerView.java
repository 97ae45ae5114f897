/*
 * Adds three wheels to the base panel in year, month, day order and keeps the day wheel's range in
 * step with the other two; a change on the year or month wheel, or a call to setTime, recomputes
 * it. Confirm turns the three values into a Date for the select listener, cancel tells the dismiss
 * listener, and both then remove the panel.
 */
package com.brarilin.middleware.widgets.pickerview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.brarilin.middleware.widgets.pickerview.listener.OnDateCancelListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Year, month and day wheels; the day wheel follows the length of the chosen month.
 */
public class DatePickerView extends BasePickerView implements NumberPicker.OnValueChangeListener {

	public enum DatePickerType {
		YEAR_MONTH_DAY
	}

	private final NumberPicker year;
	private final NumberPicker month;
	private final NumberPicker day;
	private boolean cyclic;
	private OnDateSelectListener selectListener;
	private OnDateCancelListener dismissListener;

	public DatePickerView(Activity activity, DatePickerType type) {
		super(activity);
		year = addWheel();
		month = addWheel();
		day = addWheel();
		month.setMinValue(1);
		month.setMaxValue(12);
		year.setOnValueChangedListener(this);
		month.setOnValueChangedListener(this);
	}

	public void setRange(int startYear, int endYear) {
		year.setMinValue(startYear);
		year.setMaxValue(endYear);
		// Reapplied for the same reason setValues reapplies it after a range change.
		year.setWrapSelectorWheel(cyclic);
	}

	/** A null date shows today. */
	public void setTime(Date date) {
		Calendar c = Calendar.getInstance();
		if (date != null) {
			c.setTime(date);
		}
		year.setValue(c.get(Calendar.YEAR));
		// Calendar counts months from 0, the wheel from 1.
		month.setValue(c.get(Calendar.MONTH) + 1);
		// The day range must match the new month before the day is set, or a day such as 31 would
		// be clamped to the old month's maximum.
		updateDays();
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		year.setWrapSelectorWheel(cyclic);
		month.setWrapSelectorWheel(cyclic);
		day.setWrapSelectorWheel(cyclic);
	}

	public void setOnDateSelectListener(OnDateSelectListener listener) {
		selectListener = listener;
	}

	public void setOnDismissListener(OnDateCancelListener listener) {
		dismissListener = listener;
	}

	private void updateDays() {
		Calendar c = new GregorianCalendar(year.getValue(), month.getValue() - 1, 1);
		day.setMinValue(1);
		// Counts leap years: a leap-year February gives 29, any other February gives 28.
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
		day.setWrapSelectorWheel(cyclic);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		updateDays();
	}

	@Override
	void onCancel(View view) {
		if (dismissListener != null) {
			dismissListener.onDismiss(this);
		}
		dismiss();
	}

	@Override
	void onSubmit(View view) {
		if (selectListener != null) {
			// The month is turned back to zero-based, and the Date falls at midnight of the chosen
			// day.
			selectListener.onDateSelected(new GregorianCalendar(year.getValue(),
					month.getValue() - 1, day.getValue()).getTime());
		}
		dismiss();
	}

	public interface OnDateSelectListener {
		void onDateSelected(Date date);
	}
}
