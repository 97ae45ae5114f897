/*
 * Binds the title, time and content views of a row by id onto the ViewHolder fields
 * tvDPNewestTitle, tvDPNewestTime and tvDPNewestContent; unbind nulls those three.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class DataPowerDailyAdapter$ViewHolder$$ViewBinder<T extends DataPowerDailyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name, and castView casts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_newest_title, "field 'tvDPNewestTitle'");
    target.tvDPNewestTitle = finder.castView(view, R.id.tv_newest_title, "field 'tvDPNewestTitle'");
    view = finder.findRequiredView(source, R.id.tv_newest_time, "field 'tvDPNewestTime'");
    target.tvDPNewestTime = finder.castView(view, R.id.tv_newest_time, "field 'tvDPNewestTime'");
    view = finder.findRequiredView(source, R.id.tv_newest_content, "field 'tvDPNewestContent'");
    target.tvDPNewestContent = finder.castView(view, R.id.tv_newest_content, "field 'tvDPNewestContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvDPNewestTitle = null;
    target.tvDPNewestTime = null;
    target.tvDPNewestContent = null;
  }
}
