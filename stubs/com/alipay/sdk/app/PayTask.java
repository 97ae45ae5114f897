// Stand-in for the Alipay SDK's PayTask (not served by any registry): no payment is made; the answer is "user cancelled" unless a test sets another.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String result = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the raw result string every later pay returns.
     */
    public static void setResult(String rawResult) {
        result = rawResult;
    }

    /**
     * Called on a worker thread, as with the real SDK.
     */
    public String pay(String orderInfo) {
        return result;
    }
}
