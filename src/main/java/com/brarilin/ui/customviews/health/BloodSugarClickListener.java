/*
 * Forwards a debounced click to BloodIndicatorView.recordBloodsugar, so a quick double tap on the
 * control starts blood sugar recording only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BloodSugarClickListener extends DebouncingOnClickListener {
  final BloodIndicatorView$$ViewBinder binder;
  final BloodIndicatorView view;

  BloodSugarClickListener(BloodIndicatorView$$ViewBinder binder, BloodIndicatorView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.recordBloodsugar();
  }
}
