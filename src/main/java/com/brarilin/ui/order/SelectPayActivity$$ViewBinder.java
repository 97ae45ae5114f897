/*
 * Fills the payment list, title and total price fields of the pay selection screen from the bound
 * source, and nulls all three on unbind.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class SelectPayActivity$$ViewBinder<T extends com.brarilin.ui.order.SelectPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run list, title, price; the first missing id throws and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.lv_payments, "field 'mPaymentList'");
    target.mPaymentList = finder.castView(view, R.id.lv_payments, "field 'mPaymentList'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvPrice'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the three fields that bind set.
    target.mPaymentList = null;
    target.mTilteView = null;
    target.mTvPrice = null;
  }
}
