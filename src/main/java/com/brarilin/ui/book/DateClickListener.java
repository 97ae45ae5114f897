/*
 * Forwards a debounced click on a date-picker view to the activity's no-argument onClick; the
 * clicked view is not passed on.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateClickListener extends DebouncingOnClickListener {
  final BookSelectDateActivity$$ViewBinder binder;
  final BookSelectDateActivity activity;

  DateClickListener(BookSelectDateActivity$$ViewBinder binder, BookSelectDateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
