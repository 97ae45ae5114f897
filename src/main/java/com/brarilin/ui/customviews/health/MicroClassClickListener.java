/*
 * Forwards a debounced click to HealthMicroClassView.onClick without passing the clicked view, so
 * quick repeated taps run the handler once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MicroClassClickListener extends DebouncingOnClickListener {
  final HealthMicroClassView$$ViewBinder binder;
  final HealthMicroClassView view;

  MicroClassClickListener(HealthMicroClassView$$ViewBinder binder, HealthMicroClassView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onClick();
  }
}
