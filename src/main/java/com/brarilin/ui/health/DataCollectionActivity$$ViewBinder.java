/*
 * Binds DataCollectionActivity's mTopTitle field to tv_topview_title for ButterKnife, cast to the
 * field's type, and nulls it on unbind. Binding fails if the id is missing.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class DataCollectionActivity$$ViewBinder<T extends com.brarilin.ui.health.DataCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.tv_topview_title, "field 'mTopTitle'");
  }

  @Override public void unbind(T target) {
    target.mTopTitle = null;
  }
}
