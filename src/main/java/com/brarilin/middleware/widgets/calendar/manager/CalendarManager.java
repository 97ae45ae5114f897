package com.brarilin.middleware.widgets.calendar.manager;

import com.brarilin.entity.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * State of a CollapseCalendarView: the month shown, the selected day, the range [min, max], and
 * which days may be picked.
 */
public class CalendarManager {

	public enum Mode {
		MONTH
	}

	private final Calendar min;
	private final Calendar max;
	// "yyyy-MM-dd" of the days whose resType is "1"
	private final Set<String> openDays = new HashSet<String>();
	private final boolean allSelectable;
	private final Calendar month;
	private Calendar selected;

	/**
	 * @param allSelectable true lets any day in range be picked; false only the days of dates
	 *            whose resType is "1"
	 */
	public CalendarManager(LocalDate selected, Mode mode, LocalDate min, LocalDate max, List<DateEntity> dates,
			boolean allSelectable) {
		this.selected = toCalendar(selected);
		this.min = toCalendar(min);
		this.max = toCalendar(max);
		if (dates != null) {
			for (DateEntity date : dates) {
				if ("1".equals(date.getResType())) {
					openDays.add(date.getDate());
				}
			}
		}
		this.allSelectable = allSelectable;
		month = (Calendar) this.selected.clone();
		month.set(Calendar.DAY_OF_MONTH, 1);
	}

	// LocalDate prints itself as "yyyy-MM-dd"
	private static Calendar toCalendar(LocalDate date) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date.toString()));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
		return c;
	}

	/** The first day of the month shown. */
	public Calendar getMonth() {
		return (Calendar) month.clone();
	}

	public boolean hasPrevMonth() {
		return monthIndex(month) > monthIndex(min);
	}

	public boolean hasNextMonth() {
		return monthIndex(month) < monthIndex(max);
	}

	/** Moves the shown month by delta months. */
	public void moveMonth(int delta) {
		month.add(Calendar.MONTH, delta);
	}

	private static int monthIndex(Calendar c) {
		return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
	}

	public boolean isSelectable(Calendar day) {
		String key = format(day);
		return key.compareTo(format(min)) >= 0 && key.compareTo(format(max)) <= 0
				&& (allSelectable || openDays.contains(key));
	}

	private static String format(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	public boolean isSelected(Calendar day) {
		return format(day).equals(format(selected));
	}

	public void select(Calendar day) {
		selected = (Calendar) day.clone();
	}
}
