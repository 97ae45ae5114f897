/*
 * Behaves like the button listener beside it: every click passes a new CouponPassDateListFragment
 * instance to the fragment's chooseCoupon method.
 */
package com.brarilin.ui.coupon;

import android.view.View;

class CouponAllPassDateClickListener implements View.OnClickListener {
    final CouponAllListFragment fragment;

    CouponAllPassDateClickListener(CouponAllListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.chooseCoupon(CouponPassDateListFragment.newInstance());
    }
}
