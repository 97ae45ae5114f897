/*
 * Delayed runnable posted by PayManager.notifyOrderStatus. It re-queries the order by its numeric
 * id with firstTry false, so retryCount keeps growing instead of resetting.
 */
package com.brarilin.middleware.pay;

import com.brarilin.entity.ProductEntity;

/**
 * 订单状态请求
 */
class OrderStatusRetry implements Runnable {
    final PayManager manager;
    final ProductEntity.OrderEntities orderEntities;

    OrderStatusRetry(PayManager manager, ProductEntity.OrderEntities orderEntities) {
        this.manager = manager;
        this.orderEntities = orderEntities;
    }

    @Override
    public void run() {
        manager.queryOrderStatus(false, "" + orderEntities.getOrderId());
    }
}
