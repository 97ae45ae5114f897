/*
 * Binds the views of CheckupReportDetailListActivity for ButterKnife. bind looks up each required
 * view by id, casts it into the matching target field and wires the doctor-advice view's click to
 * doctorAdviceClick. unbind sets the same seven fields back to null. The ids and field names here
 * must match the activity's @Bind and @OnClick annotations, and those fields must be reachable
 * from this package because they are assigned directly.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

public class CheckupReportDetailListActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupReportDetailListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every one
    // of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lv_items, "field 'lvItem'");
    target.lvItem = finder.castView(view, R.id.lv_items, "field 'lvItem'");
    view = finder.findRequiredView(source, R.id.sv_items, "field 'svItem'");
    target.svItem = finder.castView(view, R.id.sv_items, "field 'svItem'");
    // This view both fills tvDoctorAdvice and receives the click listener that follows, so the
    // order of these two steps matters.
    view = finder.findRequiredView(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice' and method 'doctorAdviceClick'");
    target.tvDoctorAdvice = finder.castView(view, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'");
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doctorAdviceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.ll_summary, "field 'llSummary'");
    target.llSummary = finder.castView(view, R.id.ll_summary, "field 'llSummary'");
    view = finder.findRequiredView(source, R.id.tv_summary_title, "field 'tvSummaryTitle'");
    target.tvSummaryTitle = finder.castView(view, R.id.tv_summary_title, "field 'tvSummaryTitle'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy; it drops the references so the
   * finished activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.lvItem = null;
    target.svItem = null;
    target.tvDoctorAdvice = null;
    target.tvSummary = null;
    target.llSummary = null;
    target.tvSummaryTitle = null;
  }
}
