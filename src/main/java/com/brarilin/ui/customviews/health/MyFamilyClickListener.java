/*
 * Forwards a debounced click to HealthHeaderView.onMyFamily and passes the clicked view along, so
 * rapid repeated taps run it once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFamilyClickListener extends DebouncingOnClickListener {
  final HealthHeaderView$$ViewBinder binder;
  final HealthHeaderView view;

  MyFamilyClickListener(HealthHeaderView$$ViewBinder binder, HealthHeaderView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onMyFamily(p);
  }
}
