/*
 * Debounced click bridge for LikeView: a click that passes ButterKnife's debouncing reaches
 * doClick, which calls the view's parameterless onClick().
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeViewClickListener extends DebouncingOnClickListener {
  final LikeView$$ViewBinder binder;
  final LikeView view;

  LikeViewClickListener(LikeView$$ViewBinder binder, LikeView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
