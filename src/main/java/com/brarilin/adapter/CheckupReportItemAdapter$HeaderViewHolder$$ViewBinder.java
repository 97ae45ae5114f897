/*
 * Binds a header row's two views, found by id in source, onto HeaderViewHolder's tvTitle and
 * tvSubTitle; unbind sets both back to null so the holder stops pointing at the views.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupReportItemAdapter$HeaderViewHolder$$ViewBinder<T extends CheckupReportItemAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_subtitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_item_subtitle, "field 'tvSubTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
