/*
 * Builds a month calendar of TextViews: a header with previous and next arrows around a year-month
 * title, a row of weekday names, and 42 day cells in six weeks starting on Sunday. All state lives
 * in the CalendarManager passed to init, which must be called before anything is shown or clicked.
 * render redraws every cell from the manager's month, range and selection; a click on an arrow
 * moves the month, and a click on a day selects it, redraws and reports the day as a LocalDate.
 */
package com.brarilin.middleware.widgets.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.calendar.manager.CalendarManager;

import java.util.Calendar;

import org.joda.time.LocalDate;

/**
 * Month calendar: a title with previous / next month arrows, the weekday names and six weeks of
 * days. Days the manager allows can be tapped to select them.
 */
public class CollapseCalendarView extends LinearLayout implements View.OnClickListener {

	private static final String[] WEEKDAYS = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int SELECTED_COLOR = 0xff5cb6f0;

	private final TextView prev;
	private final TextView next;
	private final TextView title;
	/**
	 * Six weeks of seven days, filled row by row from index 0.
	 */
	private final TextView[] cells = new TextView[42];
	private CalendarManager manager;
	private CalendarDateListener listener;

	public CollapseCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout header = row();
		prev = cell("‹");
		title = cell("");
		next = cell("›");
		prev.setOnClickListener(this);
		next.setOnClickListener(this);
		header.addView(prev, weight(1));
		header.addView(title, weight(5));
		header.addView(next, weight(1));
		addView(header);
		LinearLayout names = row();
		for (String name : WEEKDAYS) {
			names.addView(cell(name), weight(1));
		}
		addView(names);
		for (int week = 0; week < 6; week++) {
			LinearLayout days = row();
			for (int d = 0; d < 7; d++) {
				TextView day = cell("");
				day.setOnClickListener(this);
				cells[week * 7 + d] = day;
				days.addView(day, weight(1));
			}
			addView(days);
		}
	}

	private LinearLayout row() {
		LinearLayout row = new LinearLayout(getContext());
		row.setMinimumHeight(AppUtils.dpToPx(40));
		return row;
	}

	private TextView cell(String text) {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(15);
		tv.setText(text);
		return tv;
	}

	/**
	 * Width 0 with a weight splits the row by weight, so the arrows take 1/7 each and the title
	 * 5/7.
	 */
	private static LayoutParams weight(float weight) {
		return new LayoutParams(0, AppUtils.dpToPx(40), weight);
	}

	public void setListener(CalendarDateListener listener) {
		this.listener = listener;
	}

	public void init(CalendarManager manager) {
		this.manager = manager;
		render();
	}

	private void render() {
		Calendar month = manager.getMonth();
		title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
		// INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift.
		prev.setVisibility(manager.hasPrevMonth() ? VISIBLE : INVISIBLE);
		next.setVisibility(manager.hasNextMonth() ? VISIBLE : INVISIBLE);
		Calendar day = (Calendar) month.clone();
		// back to the Sunday on or before the 1st
		day.add(Calendar.DAY_OF_MONTH, 1 - month.get(Calendar.DAY_OF_WEEK));
		for (TextView cell : cells) {
			// Days from the neighbouring months keep a cell but show no number and stay disabled.
			boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
			boolean selectable = inMonth && manager.isSelectable(day);
			boolean selected = selectable && manager.isSelected(day);
			cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
			// A clone is stored because day is advanced in place for the next cell.
			cell.setTag(day.clone());
			cell.setEnabled(selectable);
			cell.setTextColor(selected ? Color.WHITE : selectable ? Color.BLACK : Color.LTGRAY);
			if (selected) {
				ShapeDrawable dot = new ShapeDrawable(new OvalShape());
				dot.getPaint().setColor(SELECTED_COLOR);
				cell.setBackgroundDrawable(dot);
			} else {
				cell.setBackgroundDrawable(null);
			}
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == prev || v == next) {
			manager.moveMonth(v == prev ? -1 : 1);
			render();
			return;
		}
		// Only enabled cells get clicks, so the tagged day is always in the month and selectable.
		Calendar day = (Calendar) v.getTag();
		manager.select(day);
		render();
		if (listener != null) {
			listener.onDateSelected(LocalDate.fromDateFields(day.getTime()));
		}
	}

	public interface CalendarDateListener {
		void onDateSelected(LocalDate date);
	}
}
