/*
 * Receives the server's order-creation response and reports it through
 * PayManager.notifyOrderCreated. It reports 200 with the created order, 402 with a toast when the
 * server flags failure or returns no order, and 401 for empty content, request failure or network
 * error.
 */
package com.brarilin.middleware.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.OrderCreateResultV6Entity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class OrderCreateCallback implements NetCallback {
    final PayManager manager;

    OrderCreateCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String content) {
        if (TextUtils.isEmpty(content)) {
            manager.notifyOrderCreated(401, null);
            return;
        }
        Gson gson = new Gson();
        OrderCreateResultV6Entity resultV6Entity = gson.fromJson(content, OrderCreateResultV6Entity.class);
        // On a failure flag the toast shows the server's own message.
        if (!resultV6Entity.isSuccess()) {
            AppUtils.showToast(manager.activity, resultV6Entity.jjk_resultMsg);
            manager.notifyOrderCreated(402, null);
            return;
        }
        // A successful flag with a null result still counts as a rejection and gets a fixed toast
        // text.
        if (resultV6Entity.getJjk_result() == null) {
            AppUtils.showToast(manager.activity, "未生成订单");
            manager.notifyOrderCreated(402, null);
            return;
        }
        manager.notifyOrderCreated(200, resultV6Entity.getJjk_result());
    }

    @Override
    public void onFailure(String msg) {
        manager.notifyOrderCreated(401, null);
    }

    @Override
    public void onNetworkError() {
        manager.notifyOrderCreated(401, null);

    }
}
