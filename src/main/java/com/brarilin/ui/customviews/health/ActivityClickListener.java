/*
 * Forwards a click on the health activity entry to HealthActivityView.onHealthActivityClick, with
 * DebouncingOnClickListener ignoring taps that follow too closely on the first.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
  final HealthActivityView$$ViewBinder binder;
  final HealthActivityView view;

  ActivityClickListener(HealthActivityView$$ViewBinder binder, HealthActivityView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onHealthActivityClick();
  }
}
