/*
 * Fills the title and summary text fields of the report summary screen from the bound source, and
 * nulls both on unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of CheckupReportDetailSummaryActivity (ButterKnife 7 finds this class by name). */
public class CheckupReportDetailSummaryActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupReportDetailSummaryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
    // castView casts generically, so a summary view whose type differs from the field's declared
    // type surfaces as a ClassCastException on this assignment.
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
  }

  /**
   * Only the fields are nulled; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tvSummary = null;
  }
}
