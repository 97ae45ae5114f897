/*
 * Routes a debounced click on the detail screen's cancel view to the activity's cancel method,
 * passing the clicked view along.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookDetailCancelListener extends DebouncingOnClickListener {
  final BookDetailActivity$$ViewBinder binder;
  final BookDetailActivity activity;

  BookDetailCancelListener(BookDetailActivity$$ViewBinder binder, BookDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base class calls doClick only when no other debounced click is pending, so a
   * quick double tap reaches cancel once.
   */
  @Override
  public void doClick(View view) {
    activity.cancel(view);
  }
}
