/*
 * Forwards a debounced click to HealthLectureView.onClick without passing the clicked view, so
 * that handler cannot tell which view fired.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LectureClickListener extends DebouncingOnClickListener {
  final HealthLectureView$$ViewBinder binder;
  final HealthLectureView view;

  LectureClickListener(HealthLectureView$$ViewBinder binder, HealthLectureView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick();
  }
}
