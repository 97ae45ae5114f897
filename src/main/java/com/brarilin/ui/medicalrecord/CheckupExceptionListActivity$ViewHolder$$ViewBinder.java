/*
 * Fills the title field of an exception row holder from the view passed as source, and nulls it on
 * unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of CheckupExceptionListActivity.ViewHolder (ButterKnife 7 finds this class by name). */
public class CheckupExceptionListActivity$ViewHolder$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupExceptionListActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each holder needs its own bind call against its own row view; the id is resolved only inside
    // that source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
