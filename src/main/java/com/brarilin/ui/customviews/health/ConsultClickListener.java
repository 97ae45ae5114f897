/*
 * Forwards a debounced click to MyDoctorView.onConsultClick, so repeated quick taps on the consult
 * control run the handler only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConsultClickListener extends DebouncingOnClickListener {
  final MyDoctorView$$ViewBinder binder;
  final MyDoctorView view;

  ConsultClickListener(MyDoctorView$$ViewBinder binder, MyDoctorView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onConsultClick();
  }
}
