/*
 * Opens the product detail screen for a row's sub-order, through JJKProductActivity.startBooking
 * with the sub-order's code, when the row's product area is tapped.
 */
package com.brarilin.ui.order;

import android.text.TextUtils;
import android.view.View;

import com.brarilin.entity.ProductEntity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

class OrderBookcodeProductClickListener implements View.OnClickListener {
    final OrderBookcodesFragment.ViewHolder viewHolder;
    final ProductEntity.OrderEntities.SubOrdersEntity subOrder;

    OrderBookcodeProductClickListener(OrderBookcodesFragment.ViewHolder holder, ProductEntity.OrderEntities.SubOrdersEntity e) {
        viewHolder = holder;
        subOrder = e;
    }

    /**
     * A null or empty code makes the tap do nothing, so the product screen is never started
     * without a code to pass.
     */
    @Override
    public void onClick(View v) {
        //跳转到商品详情
        if (!TextUtils.isEmpty(subOrder.getCode())) {
            JJKProductActivity.startBooking(viewHolder.fragment.getActivity(), subOrder.getCode());
        }
    }
}
