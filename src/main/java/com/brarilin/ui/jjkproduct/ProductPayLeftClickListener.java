/*
 * Forwards a click to the product pay activity's left-button handler, and the debouncing base
 * class drops rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductPayLeftClickListener extends DebouncingOnClickListener {
  final JJKProductPayActivity$$ViewBinder binder;
  final JJKProductPayActivity activity;

  ProductPayLeftClickListener(JJKProductPayActivity$$ViewBinder binder, JJKProductPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLeft();
  }
}
