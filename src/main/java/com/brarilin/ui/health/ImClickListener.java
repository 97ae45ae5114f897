/*
 * Forwards a debounced click to MyDoctorActivity.onImClick; the view is ignored, and repeat taps
 * arriving too soon are dropped.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImClickListener extends DebouncingOnClickListener {
  final MyDoctorActivity$$ViewBinder binder;
  final MyDoctorActivity target;

  ImClickListener(MyDoctorActivity$$ViewBinder binder, MyDoctorActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.onImClick();
  }
}
