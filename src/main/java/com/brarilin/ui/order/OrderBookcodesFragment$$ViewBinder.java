/*
 * Fills the fragment's book code list field from the view passed as source, and clears it on
 * unbind.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class OrderBookcodesFragment$$ViewBinder<T extends com.brarilin.ui.order.OrderBookcodesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list must exist under lv_bookcode; there is no optional fallback.
    view = finder.findRequiredView(source, R.id.lv_bookcode, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_bookcode, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
