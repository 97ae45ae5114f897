/*
 * Main-thread runnable that delivers a computed status, together with the raw SDK result string,
 * to the handler's resultCallback as read at run time.
 */
package com.brarilin.middleware.pay;

/**
 * Alipay回调发送任务
 */
class AlipayResultDispatcher implements Runnable {
    final AlipayHandler.AlipayStatus status;
    final AlipayHandler.AlipayResult result;
    final AlipayHandler outer;

    AlipayResultDispatcher(AlipayHandler outer, AlipayHandler.AlipayStatus status, AlipayHandler.AlipayResult result) {
        this.outer = outer;
        this.status = status;
        this.result = result;
    }

    @Override
    public void run() {
        outer.resultCallback.onResult(status, result.resultStr);
    }
}
