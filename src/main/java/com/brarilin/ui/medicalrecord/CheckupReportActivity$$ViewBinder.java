/*
 * Connects the checkup report layout to CheckupReportActivity. bind looks up each required view in
 * the source, casts it into the matching field of the target, and gives some views click listeners
 * built from this binder and the target. unbind sets those same thirteen fields back to null. bind
 * needs the layout already in place, because every lookup is required.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * The type bound lets bind write the activity's package-private fields directly, for
 * CheckupReportActivity or any subclass of it.
 */
public class CheckupReportActivity$$ViewBinder<T extends CheckupReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single local view, so a field is assigned right after its lookup, before
   * the next lookup replaces the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // source, so a layout change that drops a view shows up at bind time.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
    // One lookup serves both the field and the click handler, so its description names both; the
    // cast call only names the field.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvTitleRight' and method 'onPopWindow'");
    target.tvTitleRight = finder.castView(view, R.id.tv_finish, "field 'tvTitleRight'");
    view.setOnClickListener(new CheckupReportPopupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.report_body, "field 'bodyView'");
    target.bodyView = finder.castView(view, R.id.report_body, "field 'bodyView'");
    // This text view and rl_doctor_analyse_entry further down both lead to analyseEntryClick, and
    // each gets its own listener instance.
    view = finder.findRequiredView(source, R.id.doctor_analyse_text, "field 'tvDoctorAnalyse' and method 'analyseEntryClick'");
    target.tvDoctorAnalyse = finder.castView(view, R.id.doctor_analyse_text, "field 'tvDoctorAnalyse'");
    view.setOnClickListener(new AnalyseEntryTapListener(this, target));
    view = finder.findRequiredView(source, R.id.all_item_listview, "field 'lvAllItems'");
    target.lvAllItems = finder.castView(view, R.id.all_item_listview, "field 'lvAllItems'");
    view = finder.findRequiredView(source, R.id.float_acton_view, "field 'mActionView'");
    target.mActionView = finder.castView(view, R.id.float_acton_view, "field 'mActionView'");
    view = finder.findRequiredView(source, R.id.rl_report_Layout, "field 'rlReportLayout'");
    target.rlReportLayout = finder.castView(view, R.id.rl_report_Layout, "field 'rlReportLayout'");
    view = finder.findRequiredView(source, R.id.rl_import_Layout, "field 'rlImportLayout'");
    target.rlImportLayout = finder.castView(view, R.id.rl_import_Layout, "field 'rlImportLayout'");
    view = finder.findRequiredView(source, R.id.rl_demo_Layout, "field 'rlDemoLayout'");
    target.rlDemoLayout = finder.castView(view, R.id.rl_demo_Layout, "field 'rlDemoLayout'");
    view = finder.findRequiredView(source, R.id.rl_self_import, "field 'rlSelfImportLayout'");
    target.rlSelfImportLayout = finder.castView(view, R.id.rl_self_import, "field 'rlSelfImportLayout'");
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    target.fancyCoverFlow = finder.castView(view, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    view = finder.findRequiredView(source, R.id.image_index_layout, "field 'imageIndexLayout'");
    target.imageIndexLayout = finder.castView(view, R.id.image_index_layout, "field 'imageIndexLayout'");
    view = finder.findRequiredView(source, R.id.rl_doctor_advice, "field 'rlDoctorAdvice' and method 'doctorAdviceClick'");
    target.rlDoctorAdvice = finder.castView(view, R.id.rl_doctor_advice, "field 'rlDoctorAdvice'");
    view.setOnClickListener(new DoctorAdviceClickListener(this, target));
    // Views that only carry a click handler are looked up but not stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.import_button, "method 'onImportReport'");
    view.setOnClickListener(new ImportReportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.self_import_button, "method 'onSelfImportReport'");
    view.setOnClickListener(new SelfImportReportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.see_body_system_layout, "method 'bodySystemClick'");
    view.setOnClickListener(new BodySystemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_checkup_item_title, "method 'allItemTitleClick'");
    view.setOnClickListener(new AllItemTitleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_doctor_analyse_entry, "method 'analyseEntryClick'");
    view.setOnClickListener(new AnalyseEntryClickListener(this, target));
  }

  /**
   * Only the field references are cleared here; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tvTitleRight = null;
    target.bodyView = null;
    target.tvDoctorAnalyse = null;
    target.lvAllItems = null;
    target.mActionView = null;
    target.rlReportLayout = null;
    target.rlImportLayout = null;
    target.rlDemoLayout = null;
    target.rlSelfImportLayout = null;
    target.fancyCoverFlow = null;
    target.imageIndexLayout = null;
    target.rlDoctorAdvice = null;
  }
}
