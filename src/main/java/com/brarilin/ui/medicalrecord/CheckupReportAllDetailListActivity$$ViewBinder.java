/*
 * Fills the screen title and the header item list of the full report detail screen from the bound
 * source, and nulls both on unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of CheckupReportAllDetailListActivity (ButterKnife 7 finds this class by name). */
public class CheckupReportAllDetailListActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupReportAllDetailListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in order, so if the title id is missing the list field is never assigned and
    // bind throws.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lv_header_items, "field 'lvHeaderItem'");
    target.lvHeaderItem = finder.castView(view, R.id.lv_header_items, "field 'lvHeaderItem'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.lvHeaderItem = null;
  }
}
