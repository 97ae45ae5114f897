/*
 * Fills HealthDataActivity's one bound field, its title text, from the source, and clears it on
 * unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of HealthDataActivity (ButterKnife 7 finds this class by name). */
public class HealthDataActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.HealthDataActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error thrown when the id is not found.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_topview_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
