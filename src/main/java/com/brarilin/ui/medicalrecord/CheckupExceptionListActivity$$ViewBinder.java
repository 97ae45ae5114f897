/*
 * Fills the title, total-count text and item list fields of the exception list screen from the
 * bound source, and nulls the same three fields on unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of CheckupExceptionListActivity (ButterKnife 7 finds this class by name). */
public class CheckupExceptionListActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupExceptionListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; a missing id stops bind at that point, leaving the
    // earlier fields already set.
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_topview_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_title_total, "field 'tvTitleTotal'");
    target.tvTitleTotal = finder.castView(view, R.id.tv_title_total, "field 'tvTitleTotal'");
    view = finder.findRequiredView(source, R.id.lv_items, "field 'lvItem'");
    target.lvItem = finder.castView(view, R.id.lv_items, "field 'lvItem'");
  }

  /**
   * Called from ButterKnife.unbind; after it the three fields must not be used.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tvTitleTotal = null;
    target.lvItem = null;
  }
}
