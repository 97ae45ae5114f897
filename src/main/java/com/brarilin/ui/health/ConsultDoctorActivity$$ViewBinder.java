/*
 * ButterKnife view binder for ConsultDoctorActivity. bind finds each annotated view in source,
 * casts it and assigns it to the matching target field. It also wires the dial row's click to
 * showConfirmDialog. unbind nulls every field it assigned.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class ConsultDoctorActivity$$ViewBinder<T extends com.brarilin.ui.health.ConsultDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTvTopviewTitle'");
    target.mTvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'mTvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.tv_consult_doctor_name, "field 'mTvConsultName'");
    target.mTvConsultName = finder.castView(view, R.id.tv_consult_doctor_name, "field 'mTvConsultName'");
    // The dial row is both stored in a field and given a click handler. DebouncingOnClickListener
    // drops clicks that arrive in quick succession, so one tap opens at most one confirm dialog.
    view = finder.findRequiredView(source, R.id.ll_consult_doctor_dial, "field 'mLlConsultDial' and method 'showConfirmDialog'");
    target.mLlConsultDial = finder.castView(view, R.id.ll_consult_doctor_dial, "field 'mLlConsultDial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showConfirmDialog(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consult_doctor_dial, "field 'mTvConsultDial'");
    target.mTvConsultDial = finder.castView(view, R.id.tv_consult_doctor_dial, "field 'mTvConsultDial'");
    view = finder.findRequiredView(source, R.id.tv_consult_count, "field 'mTvConsultCount'");
    target.mTvConsultCount = finder.castView(view, R.id.tv_consult_count, "field 'mTvConsultCount'");
    view = finder.findRequiredView(source, R.id.tv_consult_desc, "field 'mTvConsultDesc'");
    target.mTvConsultDesc = finder.castView(view, R.id.tv_consult_desc, "field 'mTvConsultDesc'");
    view = finder.findRequiredView(source, R.id.tv_consult_period, "field 'mTvConsultPeriod'");
    target.mTvConsultPeriod = finder.castView(view, R.id.tv_consult_period, "field 'mTvConsultPeriod'");
    view = finder.findRequiredView(source, R.id.lv_consult_list, "field 'mLvConsultList'");
    target.mLvConsultList = finder.castView(view, R.id.lv_consult_list, "field 'mLvConsultList'");
  }

  /**
   * Only the fields are cleared. Any code that reads these fields after unbind finds them null.
   */
  @Override public void unbind(T target) {
    target.mTvTopviewTitle = null;
    target.mTvConsultName = null;
    target.mLlConsultDial = null;
    target.mTvConsultDial = null;
    target.mTvConsultCount = null;
    target.mTvConsultDesc = null;
    target.mTvConsultPeriod = null;
    target.mLvConsultList = null;
  }
}
