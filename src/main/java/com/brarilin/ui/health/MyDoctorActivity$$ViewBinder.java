/*
 * Connects MyDoctorActivity's nine view fields to their layout ids and attaches a click listener
 * to the consult icon; unbind nulls the fields again. ButterKnife.bind in onCreate runs bind, and
 * ButterKnife.unbind in onDestroy runs unbind.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MyDoctorActivity$$ViewBinder<T extends com.brarilin.ui.health.MyDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when its id is missing from the layout. The quoted description then
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The iv_more_infor view serves two roles. It is stored as ivIm and it also receives a click
    // listener, so its description names both the field and the onImClick method.
    view = finder.findRequiredView(source, R.id.iv_more_infor, "field 'ivIm' and method 'onImClick'");
    // The listener is built from this binder and the target, so a tap on this view reaches the
    // activity through that listener object.
    target.ivIm = finder.castView(view, R.id.iv_more_infor, "field 'ivIm'");
    ((android.view.View) view).setOnClickListener(new ImClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'");
    target.ivDoctorPhoto = finder.castView(view, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_work_time, "field 'tvDoctorWorkTime'");
    target.tvDoctorWorkTime = finder.castView(view, R.id.tv_doctor_work_time, "field 'tvDoctorWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_doctor_note, "field 'tvDoctorNote'");
    target.tvDoctorNote = finder.castView(view, R.id.tv_doctor_note, "field 'tvDoctorNote'");
    view = finder.findRequiredView(source, R.id.tv_doctor_goodat, "field 'tvDoctorGoodat'");
    target.tvDoctorGoodat = finder.castView(view, R.id.tv_doctor_goodat, "field 'tvDoctorGoodat'");
    view = finder.findRequiredView(source, R.id.tv_doctor_experience, "field 'tvDoctorExperience'");
    target.tvDoctorExperience = finder.castView(view, R.id.tv_doctor_experience, "field 'tvDoctorExperience'");
    view = finder.findRequiredView(source, R.id.tv_doctor_profile, "field 'tvDoctorProfile'");
    target.tvDoctorProfile = finder.castView(view, R.id.tv_doctor_profile, "field 'tvDoctorProfile'");
  }

  /**
   * This clears only the field references, in the same set that bind filled.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.ivIm = null;
    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorWorkTime = null;
    target.tvDoctorNote = null;
    target.tvDoctorGoodat = null;
    target.tvDoctorExperience = null;
    target.tvDoctorProfile = null;
  }
}
