/*
 * Looks up eight views of a report row by id in source and stores each in its ViewHolder field;
 * unbind nulls the same eight fields so the holder keeps no views once released.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupReportItemAdapter$ViewHolder$$ViewBinder<T extends CheckupReportItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row,
    // so a layout change that drops one of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBottom = finder.castView(view, R.id.v_bottom, "field 'vBottom'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = finder.castView(view, R.id.v_top, "field 'vTop'");
    view = finder.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vLeft = finder.castView(view, R.id.v_left, "field 'vLeft'");
    view = finder.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.vRight = finder.castView(view, R.id.v_right, "field 'vRight'");
    // The field name differs from the id here: iv_item_arrow goes to vArrow.
    view = finder.findRequiredView(source, R.id.iv_item_arrow, "field 'vArrow'");
    target.vArrow = finder.castView(view, R.id.iv_item_arrow, "field 'vArrow'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a field added to bind needs a matching line.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvRight = null;
    target.vBottom = null;
    target.vTop = null;
    target.vLeft = null;
    target.vRight = null;
    target.vArrow = null;
  }
}
