/*
 * Forwards a debounced tap on the refund form's first reason option to the fragment's
 * OnClickSelectReason1.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRefundReasonOneClickListener extends DebouncingOnClickListener {
    final OrderRefundApplyFragment$$ViewBinder viewBinder;
    final OrderRefundApplyFragment fragment;

    OrderRefundReasonOneClickListener(OrderRefundApplyFragment$$ViewBinder v, OrderRefundApplyFragment o) {
        viewBinder = v;
        fragment = o;
    }

    /**
     * The ButterKnife base class drops quick repeat taps, so one double tap selects the reason
     * once.
     */
    @Override
    public void doClick(View v) {
        fragment.OnClickSelectReason1();
    }
}
