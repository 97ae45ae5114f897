/*
 * Click handler built with a category item view and its binder; ButterKnife's debouncing base
 * class drops rapid repeat clicks and passes each accepted click to that view's onClick.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCategoryItemClickListener extends DebouncingOnClickListener {
  final ShopCategoryItemView$$ViewBinder binder;
  final ShopCategoryItemView view;

  ShopCategoryItemClickListener(ShopCategoryItemView$$ViewBinder binder, ShopCategoryItemView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
