/*
 * Debounced click handler that ShopProductView$$ViewBinder attaches to root_rl; each accepted
 * click goes to ShopProductView.onClick, which logs the tap and opens the product screen.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopProductClickListener extends DebouncingOnClickListener {
  final ShopProductView$$ViewBinder binder;
  final ShopProductView view;

  ShopProductClickListener(ShopProductView$$ViewBinder binder, ShopProductView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
