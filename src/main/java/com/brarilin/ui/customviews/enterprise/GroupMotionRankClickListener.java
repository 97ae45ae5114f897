/*
 * Forwards clicks to GroupMotionRankView.onClick(), which takes no View argument; the
 * DebouncingOnClickListener base decides whether a click reaches doClick at all, which drops quick
 * repeats.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMotionRankClickListener extends DebouncingOnClickListener {
  final GroupMotionRankView$$ViewBinder binder;
  final GroupMotionRankView view;

  GroupMotionRankClickListener(GroupMotionRankView$$ViewBinder binder,
      GroupMotionRankView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
