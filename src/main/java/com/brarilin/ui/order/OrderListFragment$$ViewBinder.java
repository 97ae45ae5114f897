/*
 * Fills the order list fragment's list and empty-state fields from the view passed as source, and
 * nulls both on unbind.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class OrderListFragment$$ViewBinder<T extends com.brarilin.ui.order.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_products, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_products, "field 'mListView'");
    // The empty view is required too, so a layout without empty_view fails here even after the
    // list was found.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
