/*
 * Binds a message row's icon, root layout, content, title, unread count and time views by id onto
 * the ViewHolder, and unbind nulls all six fields.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageAdapter$ViewHolder$$ViewBinder<T extends UserCenterMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; a missing id fails with the quoted field description, and castView
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Ids and fields differ in name here: tv_num fills tvUnread and tv_time fills vTime.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvUnread'");
    target.tvUnread = finder.castView(view, R.id.tv_num, "field 'tvUnread'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.tv_time, "field 'vTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind set.
    target.ivIcon = null;
    target.rlRoot = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvUnread = null;
    target.vTime = null;
  }
}
