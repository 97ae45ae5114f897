/*
 * Binds four views of a units row, found by id in source, to ivIcon, tvIconNum, tvTitle and
 * tvContent; unbind resets all four to null.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupReportUnitsAdapter$ViewHolder$$ViewBinder<T extends CheckupReportUnitsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, and
    // castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_item_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_icon_num, "field 'tvIconNum'");
    target.tvIconNum = finder.castView(view, R.id.tv_item_icon_num, "field 'tvIconNum'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_item_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvIconNum = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
