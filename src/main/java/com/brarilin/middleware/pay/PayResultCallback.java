/*
 * Handles the server response to a payment request. On success it reports 200 through
 * notifyPayResult and then starts the SDK payment for the channel. Empty content, a failure flag
 * or a missing result report 402, and request or network failure report 401 with a network toast.
 */
package com.brarilin.middleware.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.OrderPayResultV6Entity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

/**
 * 支付费用回调
 */
class PayResultCallback implements NetCallback {
    final PayManager manager;
    final String channel;
    final String tradeNo;

    PayResultCallback(PayManager manager, String channel, String tradeNo) {
        this.manager = manager;
        this.channel = channel;
        this.tradeNo = tradeNo;
    }

    @Override
    public void onSuccess(String content) {
        // Empty content counts as a rejection, 402 here, whereas order creation reports it as 401.
        if (TextUtils.isEmpty(content)) {
            manager.notifyPayResult(402, null);
            return;
        }
        Gson gson = new Gson();
        OrderPayResultV6Entity resultV6Entity = gson.fromJson(content, OrderPayResultV6Entity.class);
        // A failure flag shows the server's own message, and a missing result shows a fixed text.
        if (!resultV6Entity.isSuccess()) {
            AppUtils.showToast(manager.activity, resultV6Entity.jjk_resultMsg);
            manager.notifyPayResult(402, null);
            return;
        }
        if (resultV6Entity.getJjk_result() == null) {
            AppUtils.showToast(manager.activity, "未生成支付签名");
            manager.notifyPayResult(402, null);
            return;
        }
        // The listener hears 200 before startPayment runs. requesting stays set, so a second
        // requestPayment is ignored while the SDK works.
        manager.notifyPayResult(200, resultV6Entity);
        manager.startPayment(channel, resultV6Entity, tradeNo);
    }

    @Override
    public void onFailure(String msg) {
        AppUtils.showToastResource(JJKApplication.getContext(), R.string.usercenter_net_exception);
        manager.notifyPayResult(401, null);
    }

    @Override
    public void onNetworkError() {
        AppUtils.showToastResource(JJKApplication.getContext(), R.string.usercenter_net_exception);
        manager.notifyPayResult(401, null);
    }
}
