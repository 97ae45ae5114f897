/*
 * Turns an Alipay status into PayManager calls. SUCCESS and ONGOING both start a fresh order
 * status query, and the other statuses report a final code with no order.
 */
package com.brarilin.middleware.pay;

/**
 * 请求支付宝回调
 */
class AlipayResultListener implements AlipayHandler.AlipayResultCallback {

    final PayManager manager;
    final String tradeNo;
    final AlipayHandler alipayHandler;

    AlipayResultListener(PayManager manager, String tradeNo, AlipayHandler alipayHandler) {
        this.manager = manager;
        this.tradeNo = tradeNo;
        this.alipayHandler = alipayHandler;
    }

    @Override
    public void onResult(AlipayHandler.AlipayStatus status, String msg) {
        // Cancel maps to 404, network error to 401, and failure or any unknown status to 403.
        switch (status) {
            case SUCCESS:
                manager.queryOrder(tradeNo);
                break;

            case ONGOING:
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
        // After any status the listener detaches itself, so a later dispatch on this handler
        // reaches no callback.
        alipayHandler.setResultCallback(null);
    }
}
