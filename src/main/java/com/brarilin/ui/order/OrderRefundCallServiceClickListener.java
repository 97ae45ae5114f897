/*
 * Forwards a debounced tap on the refund form's service-call control to the fragment's
 * onCallService.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRefundCallServiceClickListener extends DebouncingOnClickListener {
    final OrderRefundApplyFragment$$ViewBinder viewBinder;
    final OrderRefundApplyFragment fragment;

    OrderRefundCallServiceClickListener(OrderRefundApplyFragment$$ViewBinder v, OrderRefundApplyFragment o) {
        viewBinder = v;
        fragment = o;
    }

    /**
     * The ButterKnife base class drops quick repeat taps, so one double tap starts a single
     * service call.
     */
    @Override
    public void doClick(View v) {
        fragment.onCallService();
    }
}
