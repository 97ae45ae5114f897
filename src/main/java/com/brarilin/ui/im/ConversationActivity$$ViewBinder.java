/*
 * Binds ConversationActivity's tvTopViewTitle field to tv_topview_title for ButterKnife, cast to
 * the field's type, and clears it on unbind. Binding fails if the id is missing.
 */
package com.brarilin.ui.im;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopViewTitle'");
    target.tvTopViewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopViewTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTopViewTitle = null;
  }
}
