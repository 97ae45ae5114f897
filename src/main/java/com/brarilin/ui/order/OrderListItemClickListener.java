/*
 * Turns a tapped list position into its order and hands that order to the fragment to open its
 * detail.
 */
package com.brarilin.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.entity.ProductEntity;

/**
 * 点击订单项目，打开订单详情。
 */
class OrderListItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    OrderListItemClickListener(OrderListFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {

        // The position counts header rows, so subtracting them gives the index into orders; with
        // one header, position 3 maps to orders.get(2).
        int headViewCount = fragment.mListView.getHeaderViewsCount();
        ProductEntity.OrderEntities entity = fragment.orders.get(position - headViewCount);

        //开启订单总详情
        fragment.openOrderDetail(entity);
    }
}
