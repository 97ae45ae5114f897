/*
 * Click handler for one coupon row that starts ProductListActivity through the context held by the
 * row's adapter, choosing the intent by the coupon's use range.
 */
package com.brarilin.ui.coupon;

import android.view.View;

import com.brarilin.entity.CouponEntity;
import com.brarilin.ui.jjkproduct.ProductListActivity;

class CouponItemClickListener implements View.OnClickListener {
    final CouponAdapter.ViewHolder holder;
    final CouponEntity coupon;

    CouponItemClickListener(CouponAdapter.ViewHolder holder, CouponEntity coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // use range "0" means the coupon applies to all products
        if ("0".equalsIgnoreCase(coupon.getUseRange())) {
            holder.adapter.context.startActivity(ProductListActivity.createIntent(holder.adapter.context, true, null));
        } else {

            // Any other range, including a null one, since the literal is the receiver, passes
            // false and this coupon's id instead.
            holder.adapter.context.startActivity(ProductListActivity.createIntent(holder.adapter.context, false, coupon.getId()));
        }
    }
}
