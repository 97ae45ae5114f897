/*
 * Debounced ButterKnife listener holding TodayMyGroupDataView and its binder; each accepted click
 * calls the view's onClick(), which opens the group's rank screen once a group is bound.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayMyGroupDataClickListener extends DebouncingOnClickListener {
  final TodayMyGroupDataView$$ViewBinder binder;
  final TodayMyGroupDataView view;

  TodayMyGroupDataClickListener(TodayMyGroupDataView$$ViewBinder binder,
      TodayMyGroupDataView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
