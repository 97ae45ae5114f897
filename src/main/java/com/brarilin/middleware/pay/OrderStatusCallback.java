/*
 * Routes the order-detail response body to PayManager.handleOrderStatusResponse; request failure
 * and network error both report code 401 with no order.
 */
package com.brarilin.middleware.pay;

import com.brarilin.middleware.net.NetCallback;

/**
 * 获取订单状态回调
 */
class OrderStatusCallback implements NetCallback {
    final PayManager manager;

    OrderStatusCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String content) {
        manager.handleOrderStatusResponse(content);
    }

    @Override
    public void onFailure(String msg) {
        manager.notifyOrderStatus(401, null);

    }

    @Override
    public void onNetworkError() {
        manager.notifyOrderStatus(401, null);
    }
}
