/*
 * Coordinates the payment flow for one activity. createOrder asks the server for an order,
 * requestPayment fetches channel pay data, startPayment hands it to the Alipay or WeChat handler,
 * and queryOrder checks the order status after the SDK reports. Each stage reports to the
 * PayCallback listener with an int code: 200 success, 210 pending, 401 request or network error,
 * 402 server rejection, 403 failure, 404 cancel. A pending order is re-queried on the main looper
 * with a growing delay, up to three queries per run.
 */
package com.brarilin.middleware.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.brarilin.entity.OrderPayResultV6Entity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;

public class PayManager {
    /**
     * While set, requestPayment does nothing. It is cleared by a non-200 pay result or by any
     * order status report.
     */
    private boolean requesting = false;
    /**
     * Runs delayed status retries on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PayCallback listener;
    /**
     * Counts the status queries in the current run. A first try resets it to 0 and it is
     * incremented before each request, so the first request makes it 1.
     */
    private int retryCount;
    /**
     * Wall-clock time of the latest status request, used as the base for the retry delay.
     */
    private long lastRequestTime;

    Activity activity;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    /**
     * Only these three channel names pass; startPayment returns silently for any other.
     */
    private boolean isSupportedChannel(String channel) {
        switch (channel) {
            case "alipay":
            case "unionpay":
            case "wxpay":
                return true;
            default:
                return false;
        }
    }

    /**
     * The result arrives through OrderCreateCallback, which calls notifyOrderCreated.
     */
    public void createOrder(PayOrderInfo orderInfo) {
        OrderCreateCallback callback = new OrderCreateCallback(this);
        ApiSender.getInstance().createOrder(orderInfo, callback);
    }

    /**
     * 请求第三方支付订单，包括支付宝和微信等等方式
     */
    public void requestPayment(String tradeNo, String channel) {
        // A call made while a payment request is in flight is dropped without any callback.
        if (requesting) {
            return;
        }

        requesting = true;
        // The callback carries channel and tradeNo so that it can start the SDK payment once the
        // server returns pay data.
        PayResultCallback callback = new PayResultCallback(this, channel, tradeNo);
        ApiSender.getInstance().payOrder(tradeNo, channel, callback);
    }

    public void queryOrder(String tradeNo) {
        queryOrderStatus(true, tradeNo);
    }

    /**
     * OrderStatusRetry passes false so the count carries on: the first query makes it 1 and the
     * retries make it 2 and 3.
     */
    public void queryOrderStatus(boolean firstTry, String tradeNo) {
        if (firstTry) {
            retryCount = 0;
        }
        retryCount++;
        lastRequestTime = System.currentTimeMillis();
        ApiSender.getInstance().getOrderDetail(tradeNo, new OrderStatusCallback(this));
    }

    /**
     * Status 2 reports 200 with the order. Status 1 reports 210 while retryCount is below 3 and
     * 403 after that, and any other status reports 403. A failure flag, a missing result or a
     * parse exception reports 401.
     */
    final void handleOrderStatusResponse(String resp) {
        try {
            if (resp != null) {
                Gson gson = new Gson();
                ProductEntity.OrderEntitiesResult result = gson.fromJson(resp, ProductEntity.OrderEntitiesResult.class);
                if (result == null || !result.isSuccess() || result.getJjk_result() == null) {
                    notifyOrderStatus(401, null);
                    return;
                }
                ProductEntity.OrderEntities order = result.getJjk_result();
                switch (order.getStatus()) {
                    case 1:
                        // For example, when the third query in a run still finds status 1,
                        // retryCount is 3 and the run ends with 403.
                        if (retryCount < 3) {
                            notifyOrderStatus(210, order);
                        } else {
                            notifyOrderStatus(403, null);
                        }
                        break;
                    case 2:
                        notifyOrderStatus(200, order);
                        break;
                    default:
                        notifyOrderStatus(403, null);
                        break;
                }
            }
        } catch (Exception e) {
            notifyOrderStatus(401, null);
        }
    }

    public void handleWeixinIntent(Intent intent) {
        WeixinHandler.getInstance().handleIntent2(intent);
    }

    /**
     * Pairs the server pay result with the trade number it carries, which becomes the trade number
     * checked by the SDK handler.
     */
    private static class PayContext {
        public final OrderPayResultV6Entity payResult;
        public final String tradeNo;

        PayContext(final OrderPayResultV6Entity payResult, final String tradeNo) {
            this.payResult = payResult;
            this.tradeNo = tradeNo;
        }
    }

    final void startPayment(final String channel,
                            final OrderPayResultV6Entity payResult,
                            final String tradeNo) {
        if (!isSupportedChannel(channel)) {
            return;
        }
        // The context takes its trade number from the pay result, while the tradeNo argument goes
        // to the listener for later status queries.
        PayContext context = new PayContext(payResult, payResult.getTradeNo());
        switch (channel) {
            case "alipay":
                payWithAlipay(context, tradeNo);
                break;
            case "unionpay":
                break;
            case "wxpay":
                payWithWeixin(context, tradeNo);
                break;
            default:
                break;
        }
    }

    /**
     * A new AlipayHandler is made for each payment. Its out_trade_no check uses the pay result's
     * trade number, while status queries use the tradeNo passed in.
     */
    private void payWithAlipay(PayContext ctx, String tradeNo) {
        AlipayHandler.AlipayPayParams payParams = new AlipayHandler.AlipayPayParams();
        payParams.tradeNo = ctx.tradeNo;
        payParams.orderInfo = ctx.payResult.getResultStr();

        AlipayHandler alipayHandler = new AlipayHandler(activity);
        AlipayHandler.AlipayResultCallback resultCallback = new AlipayResultListener(this, tradeNo, alipayHandler);
        alipayHandler.setResultCallback(resultCallback);
        alipayHandler.pay(payParams);
    }

    /**
     * Uses the shared WeixinHandler, whose single callback slot is replaced here. The result
     * arrives later through handleWeixinIntent and WeixinHandler.onResp.
     */
    private void payWithWeixin(PayContext ctx, String tradeNo) {
        WeixinHandler.WeixinPayParams payParams = new WeixinHandler.WeixinPayParams();
        payParams.tradeNo = ctx.tradeNo;
        payParams.payParams = ctx.payResult.getResultObj();

        WeixinHandler.WeixinResultCallback resultCallback = new WeixinPayListener(this, tradeNo);
        WeixinHandler.getInstance().setResultCallback(resultCallback);
        WeixinHandler.getInstance().pay(payParams);
    }

    void notifyOrderCreated(int code, ProductEntity.OrderCreateEntity order) {
        if (listener != null) {
            listener.onOrderCreated(code, order);
        }
    }

    /**
     * A 200 keeps requesting set, because the SDK payment and status query follow; any other code
     * ends the request.
     */
    void notifyPayResult(int code, OrderPayResultV6Entity result) {
        if (code != 200) {
            requesting = false;
        }

        if (listener != null) {
            listener.onPayResult(code, result);
        }
    }

    /**
     * With no listener nothing happens, not even a retry. Code 210 or 401 with an order and
     * retryCount below 3 posts an OrderStatusRetry instead of telling the listener. The same codes
     * without an order, and every other case, go straight to the listener.
     */
    void notifyOrderStatus(int code, ProductEntity.OrderEntities order) {
        requesting = false;
        if (listener != null) {
            if ((code == 210 || code == 401) && retryCount < 3) {
                // Due 2^retryCount seconds after the last request, e.g. 2 s when retryCount is 1,
                // and 0 if that time has passed.
                long delay = lastRequestTime + (long) Math.pow(2, retryCount) * 1000L - System.currentTimeMillis();
                // Clamped so that a query that took longer than its backoff is retried at once.
                delay = Math.max(delay, 0);
                if (order != null) {
                    OrderStatusRetry retryTask = new OrderStatusRetry(this, order);
                    handler.postDelayed(retryTask, delay);
                } else {
                    listener.onOrderStatus(code, null);
                }
            } else {
                listener.onOrderStatus(code, order);
            }
        }
    }

    /**
     * The result object passed with each code is non-null only when the code is 200.
     */
    public interface PayCallback {
        void onOrderCreated(int code, ProductEntity.OrderCreateEntity orderResult);

        void onPayResult(int code, OrderPayResultV6Entity payResult);

        void onOrderStatus(int code, ProductEntity.OrderEntities orderResult);
    }

}
