/*
 * Fills the refund detail fragment's order id field from the view passed as source, and clears it
 * on unbind.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class OrderRefundDetailFragment$$ViewBinder<T extends com.brarilin.ui.order.OrderRefundDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only tv_orderId is bound, and it is required, so its absence throws.
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.tv_orderId, "field 'orderId'");
  }

  @Override
  public void unbind(T target) {
    target.orderId = null;
  }
}
