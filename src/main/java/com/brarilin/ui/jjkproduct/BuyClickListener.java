/*
 * Forwards a click to the product fragment's buy handler, and the debouncing base class drops
 * rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
  final ProductIntroduceFragment$$ViewBinder binder;
  final ProductIntroduceFragment fragment;

  BuyClickListener(ProductIntroduceFragment$$ViewBinder binder, ProductIntroduceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBuyClick();
  }
}
