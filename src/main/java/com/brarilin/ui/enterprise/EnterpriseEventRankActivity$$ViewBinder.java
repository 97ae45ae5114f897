/*
 * Binds the list, empty view and title fields of EnterpriseEventRankActivity for ButterKnife. bind
 * finds each id in source and casts the view to the field's type; unbind nulls all three.
 */
package com.brarilin.ui.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class EnterpriseEventRankActivity$$ViewBinder<T extends EnterpriseEventRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list id is lv_products although the field is mListView. Binding fails here if the layout
    // lacks it.
    view = finder.findRequiredView(source, R.id.lv_products, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_products, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mEmptyView = null;
    target.tvTopviewTitle = null;
  }
}
