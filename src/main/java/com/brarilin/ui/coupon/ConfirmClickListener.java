/*
 * Debounced click listener that hands each click on its bound view to the fragment's confirm
 * method.
 */
package com.brarilin.ui.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
	final CouponSelectListFragment fragment;
	final CouponSelectListFragment$$ViewBinder binder;
	ConfirmClickListener(CouponSelectListFragment$$ViewBinder binder, CouponSelectListFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View p0) {
		// ButterKnife's debouncing base calls doClick only for a click it lets through.
		fragment.confirm();
	}
}
