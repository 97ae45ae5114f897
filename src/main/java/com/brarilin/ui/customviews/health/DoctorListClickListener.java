package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorListClickListener extends DebouncingOnClickListener {
  final MyDoctorView$$ViewBinder binder;
  final MyDoctorView view;

  DoctorListClickListener(MyDoctorView$$ViewBinder binder, MyDoctorView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.toDoctorList();
  }
}
