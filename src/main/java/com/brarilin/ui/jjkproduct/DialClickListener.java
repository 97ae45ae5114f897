/*
 * Forwards a click to the product fragment's dial handler, and the debouncing base class drops
 * rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialClickListener extends DebouncingOnClickListener {
  final ProductIntroduceFragment$$ViewBinder binder;
  final ProductIntroduceFragment fragment;

  DialClickListener(ProductIntroduceFragment$$ViewBinder binder, ProductIntroduceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickDial();
  }
}
