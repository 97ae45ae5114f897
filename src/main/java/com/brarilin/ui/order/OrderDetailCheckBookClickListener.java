/*
 * Forwards a tap on the order detail's check-book control to the fragment's onCheckBook.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailCheckBookClickListener extends DebouncingOnClickListener {
    final OrderDetailFragment$$ViewBinder viewBinder;
    final OrderDetailFragment fragment;

    OrderDetailCheckBookClickListener(OrderDetailFragment$$ViewBinder v, OrderDetailFragment o) {
        viewBinder = v;
        fragment = o;
    }

    /**
     * The ButterKnife base class drops quick repeat taps before calling doClick, so a double tap
     * reaches the fragment once.
     */
    @Override
    public void doClick(View v) {
        fragment.onCheckBook();
    }
}
