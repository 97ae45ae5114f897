/*
 * Forwards a debounced tap on the refund form's apply control to the fragment's
 * onRefundApplyClick.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRefundApplyClickListener extends DebouncingOnClickListener {
    final OrderRefundApplyFragment$$ViewBinder viewBinder;
    final OrderRefundApplyFragment fragment;

    OrderRefundApplyClickListener(OrderRefundApplyFragment$$ViewBinder v, OrderRefundApplyFragment o) {
        viewBinder = v;
        fragment = o;
    }

    /**
     * The ButterKnife base class drops quick repeat taps, so one double tap submits a single apply
     * call.
     */
    @Override
    public void doClick(View v) {
        fragment.onRefundApplyClick();
    }
}
