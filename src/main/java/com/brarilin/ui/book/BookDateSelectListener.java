/*
 * Stores the date tapped in the collapsing calendar on the date-picker activity.
 */
package com.brarilin.ui.book;

import com.brarilin.middleware.widgets.calendar.CollapseCalendarView;
import org.joda.time.LocalDate;

/**
 * 日历 数据点击
 */
class BookDateSelectListener implements CollapseCalendarView.CalendarDateListener {
  final BookSelectDateActivity activity;

  BookDateSelectListener(BookSelectDateActivity activity) {
    this.activity = activity;
  }

  /**
   * Joda's LocalDate.toString gives ISO year-month-day text; a later tap simply overwrites the
   * earlier value.
   */
  @Override
  public void onDateSelected(LocalDate date) {
    //点击后保存日期
    activity.bookDate = date.toString();
  }
}
