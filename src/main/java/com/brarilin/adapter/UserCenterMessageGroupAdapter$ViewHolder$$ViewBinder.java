/*
 * Binds the content, title and time views of a message group row by id onto tvContent, tvTitle and
 * vTime, and unbind clears them.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageGroupAdapter$ViewHolder$$ViewBinder<T extends UserCenterMessageGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_time fills the field vTime; a missing id stops binding with that field named in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.tv_time, "field 'vTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvTitle = null;
    target.vTime = null;
  }
}
