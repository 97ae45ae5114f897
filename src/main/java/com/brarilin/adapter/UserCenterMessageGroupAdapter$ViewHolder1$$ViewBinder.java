/*
 * Binds header_iv, desc_tv, tv_time and like_rl from a group row onto headerIv, descTv, vTime and
 * likeRl, and unbind clears those four fields.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMessageGroupAdapter$ViewHolder1$$ViewBinder<T extends UserCenterMessageGroupAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four lookups are required, so a row layout without any of these ids fails binding with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.header_iv, "field 'headerIv'");
    target.headerIv = finder.castView(view, R.id.header_iv, "field 'headerIv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.tv_time, "field 'vTime'");
    view = finder.findRequiredView(source, R.id.like_rl, "field 'likeRl'");
    target.likeRl = finder.castView(view, R.id.like_rl, "field 'likeRl'");
  }

  /**
   * Nulling lets the row's views be released while the holder object remains.
   */
  @Override
  public void unbind(T target) {
    target.headerIv = null;
    target.descTv = null;
    target.vTime = null;
    target.likeRl = null;
  }
}
