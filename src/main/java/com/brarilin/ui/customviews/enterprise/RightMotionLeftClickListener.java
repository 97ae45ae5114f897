/*
 * Debounced listener for RightMotionView's left arrow; doClick passes the clicked View to
 * RightMotionView.onClick(View), which switches on its id to move to the previous page.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightMotionLeftClickListener extends DebouncingOnClickListener {
  final RightMotionView$$ViewBinder binder;
  final RightMotionView view;

  RightMotionLeftClickListener(RightMotionView$$ViewBinder binder,
      RightMotionView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
