/*
 * Click listener built with GroupHeaderView's binder and the view; the ButterKnife debouncing base
 * filters rapid repeat clicks, and each click it passes on calls GroupHeaderView.onClick().
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupHeaderClickListener extends DebouncingOnClickListener {
  final GroupHeaderView$$ViewBinder binder;
  final GroupHeaderView view;

  GroupHeaderClickListener(GroupHeaderView$$ViewBinder binder, GroupHeaderView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
