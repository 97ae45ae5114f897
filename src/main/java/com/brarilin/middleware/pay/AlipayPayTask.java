/*
 * Worker-thread body for AlipayHandler.pay: it runs the Alipay SDK payment for params.orderInfo,
 * parses the returned string and hands it to dispatchResult on this same thread.
 */
package com.brarilin.middleware.pay;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final AlipayHandler.AlipayPayParams params;
    final AlipayHandler outer;

    AlipayPayTask(AlipayHandler outer, AlipayHandler.AlipayPayParams params) {
        this.outer = outer;
        this.params = params;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(outer.activity);
        String result = alipay.pay(params.orderInfo);
        AlipayHandler.AlipayResult alipayResult = new AlipayHandler.AlipayResult(params, result);
        outer.dispatchResult(alipayResult);
    }
}
