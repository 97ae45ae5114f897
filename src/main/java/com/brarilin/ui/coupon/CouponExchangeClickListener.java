/*
 * ButterKnife click listener for the exchange control; the debouncing base class drops rapid
 * repeat clicks, and each accepted click runs the fragment's couponExchangeClick.
 */
package com.brarilin.ui.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponExchangeClickListener extends DebouncingOnClickListener {
    final CouponAllListFragment$$ViewBinder binder;
    final CouponAllListFragment fragment;

    CouponExchangeClickListener(CouponAllListFragment$$ViewBinder binder, CouponAllListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.couponExchangeClick();
    }
}
