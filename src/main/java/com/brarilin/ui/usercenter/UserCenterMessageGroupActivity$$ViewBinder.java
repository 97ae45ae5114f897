/*
 * Fills the message group screen's title, list and empty-state fields from the bound source, and
 * nulls all three on unbind.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageGroupActivity$$ViewBinder<T extends UserCenterMessageGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_message, "field 'mListView'");
    // empty_view is required like the others, so the layout must include it even when the list has
    // items.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind set.
    target.tvTitle = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
