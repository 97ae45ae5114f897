/*
 * Debounced click handler that ShopSubCategoryView$$ViewBinder attaches to ll_more; each accepted
 * click goes to ShopSubCategoryView.moreClick, which opens the product list for the category.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopSubCategoryClickListener extends DebouncingOnClickListener {
  final ShopSubCategoryView$$ViewBinder binder;
  final ShopSubCategoryView view;

  ShopSubCategoryClickListener(ShopSubCategoryView$$ViewBinder binder, ShopSubCategoryView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.moreClick(v);
  }
}
