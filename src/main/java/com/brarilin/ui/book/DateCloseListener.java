/*
 * Forwards a debounced click on the date-picker screen's close view to the activity's close
 * method, ignoring which view was clicked.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateCloseListener extends DebouncingOnClickListener {
  final BookSelectDateActivity$$ViewBinder binder;
  final BookSelectDateActivity activity;

  DateCloseListener(BookSelectDateActivity$$ViewBinder binder, BookSelectDateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.close();
  }
}
