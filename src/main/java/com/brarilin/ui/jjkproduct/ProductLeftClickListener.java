/*
 * Forwards a click to the product activity's left-button handler, and the debouncing base class
 * drops rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductLeftClickListener extends DebouncingOnClickListener {
  final JJKProductActivity$$ViewBinder binder;
  final JJKProductActivity activity;

  ProductLeftClickListener(JJKProductActivity$$ViewBinder binder, JJKProductActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLeft();
  }
}
