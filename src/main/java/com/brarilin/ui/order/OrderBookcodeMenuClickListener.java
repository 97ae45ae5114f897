/*
 * Handles a tap on a row's menu control: it records the row's sub-order on the owning fragment,
 * then opens the order menu screen for a result with request code 100.
 */
package com.brarilin.ui.order;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.ProductEntity;

class OrderBookcodeMenuClickListener implements View.OnClickListener {
    final OrderBookcodesFragment.ViewHolder viewHolder;
    final ProductEntity.OrderEntities.SubOrdersEntity subOrder;

    OrderBookcodeMenuClickListener(OrderBookcodesFragment.ViewHolder holder, ProductEntity.OrderEntities.SubOrdersEntity e) {
        viewHolder = holder;
        subOrder = e;
    }

    /**
     * The sub-order is assigned before the activity starts, so the shared fragment field holds
     * this row's sub-order; a tap on another row overwrites it.
     */
    @Override
    public void onClick(View v) {
        //标记点击菜单时当前的子订单
        viewHolder.fragment.subOrder = subOrder;

        //跳转到菜单界面
        viewHolder.fragment.startActivityForResult(
                new Intent(viewHolder.fragment.getActivity(), OrderMenuActivity.class),100);
    }
}
