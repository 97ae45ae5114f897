/*
 * Forwards a debounced click to MyDoctorView.detail, so repeated quick taps on the doctor entry
 * open the detail only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorDetailClickListener extends DebouncingOnClickListener {
  final MyDoctorView$$ViewBinder binder;
  final MyDoctorView view;

  DoctorDetailClickListener(MyDoctorView$$ViewBinder binder, MyDoctorView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.detail();
  }
}
