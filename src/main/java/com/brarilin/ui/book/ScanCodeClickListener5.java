/*
 * Passes a debounced click on one of the scan-code screen's views to the activity's shared
 * onClick, together with the view that was clicked.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanCodeClickListener5 extends DebouncingOnClickListener {
  final BookScanCodeActivity$$ViewBinder binder;
  final BookScanCodeActivity activity;

  ScanCodeClickListener5(BookScanCodeActivity$$ViewBinder binder, BookScanCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
