/*
 * Turns a WeChat pay result into PayManager calls. SUCCESS starts a fresh order status query,
 * CANCELED reports 404, NETWORK_ERROR reports 401, and FAILED or anything else reports 403.
 */
package com.brarilin.middleware.pay;

class WeixinPayListener implements WeixinHandler.WeixinResultCallback {
    final PayManager manager;
    final String tradeNo;

    WeixinPayListener(PayManager manager, String tradeNo) {
        this.manager = manager;
        this.tradeNo = tradeNo;
    }

    @Override
    public void onPayResult(WeixinHandler.WeixinPayResult status) {
        switch (status) {
            case SUCCESS:
                manager.queryOrder(tradeNo);
                break;

            case CANCELED:
                manager.notifyOrderStatus(404, null);
                break;

            case NETWORK_ERROR:
                manager.notifyOrderStatus(401, null);
                break;

            case FAILED:
            default:
                manager.notifyOrderStatus(403, null);
                break;
        }
        // Clears the shared handler's callback after one result, so later responses are dropped
        // until the next payment sets a new listener.
        WeixinHandler.getInstance().setResultCallback(null);
    }
}
