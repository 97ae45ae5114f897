/*
 * Forwards a debounced click on the date-picker screen's confirm view to the activity's
 * argument-free confirm method.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateConfirmListener extends DebouncingOnClickListener {
  final BookSelectDateActivity$$ViewBinder binder;
  final BookSelectDateActivity activity;

  DateConfirmListener(BookSelectDateActivity$$ViewBinder binder,
      BookSelectDateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.confirm();
  }
}
