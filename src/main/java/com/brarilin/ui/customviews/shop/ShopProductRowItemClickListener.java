/*
 * Debounced click handler for a single product row item; ButterKnife's base class filters rapid
 * repeat clicks and forwards the rest to ShopProductRowItemView.onClick.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopProductRowItemClickListener extends DebouncingOnClickListener {
  final ShopProductRowItemView$$ViewBinder binder;
  final ShopProductRowItemView view;

  ShopProductRowItemClickListener(ShopProductRowItemView$$ViewBinder binder, ShopProductRowItemView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
