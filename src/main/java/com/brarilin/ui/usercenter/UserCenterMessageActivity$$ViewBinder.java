/*
 * Fills the message screen's list and title fields from the bound source, and nulls both on
 * unbind.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageActivity$$ViewBinder<T extends UserCenterMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is looked up first; if message_list is missing, the title is never bound.
    view = finder.findRequiredView(source, R.id.message_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.message_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.tvTitle = null;
  }
}
