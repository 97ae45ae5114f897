/*
 * Debounced click handler for a product row; each accepted click is passed to
 * ShopProductRowView.moreClick rather than to an onClick method.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopProductRowClickListener extends DebouncingOnClickListener {
  final ShopProductRowView$$ViewBinder binder;
  final ShopProductRowView view;

  ShopProductRowClickListener(ShopProductRowView$$ViewBinder binder, ShopProductRowView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.moreClick(v);
  }
}
