/*
 * Bridge object that page JavaScript reaches under the name jjk. Methods marked
 * @JavascriptInterface let the page read the token, appoint code and params that native code sets,
 * and start native actions by posting EventBus events. The web view updates trustedPage each time
 * a page starts. A main-looper Handler delays the finish event.
 */
package com.brarilin.ui.js;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.brarilin.event.PlanRefreshEvent;

import io.rong.eventbus.EventBus;

public class JJKWebBus {

    public static final String JJK_INTERFACE = "jjk";

    public static class Constants {
        public static final String TYPE_XIAOMI_AUTH = "XiaomiAuth";
        public static final String BUY_PRODUCT = "buy_product";
        public static final String GENES_FILTER = "genes_filter";
    }

    private String mToken;
    private String mAppointCode;
    private Handler mHandler;
    private JJKJsParams params;
    /**
     * Volatile because the web view client writes it while bridge calls read it on another thread.
     */
    private volatile boolean trustedPage;

    public JJKWebBus() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    public void openHealthManage() {
        EventBus.getDefault().post(new JJKWebOpenHMEvent());
    }

    public void setmAppointCode(String mAppointCode) {
        this.mAppointCode = mAppointCode;
    }



    @JavascriptInterface
    public String getAppointCode() {
        return mAppointCode;
    }

    @JavascriptInterface
    public void ShareToWeiChat(String type) {
        JJKWebShareEvent event = new JJKWebShareEvent();
        event.setShareAction(true);
        EventBus.getDefault().post(event);
    }

    /** Only a page of the app's own hosts gets the token. */
    @JavascriptInterface
    public String getmToken() {
        return trustedPage ? mToken : null;
    }

    void setTrustedPage(boolean trustedPage) {
        this.trustedPage = trustedPage;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @JavascriptInterface
    public String getParams() {
        // Params are serialized on every call, and with nothing set Gson gives the JSON text null.
        return new Gson().toJson(params);
    }

    public void setParams(JJKJsParams params) {
        this.params = params;
    }


    @JavascriptInterface
    public void setButtonEnable(String name, String enable) {
        EventBus.getDefault().post(new JJKWebButtonEvent(name, enable));

    }
    // 跳转到基因检测引导页
    @JavascriptInterface
    public void toGenesCollectGuide() {
        EventBus.getDefault().post(new JJKWebGenesCollectGuide());
    }

    @JavascriptInterface
    public void finishPage(String delay) {
        finishPage(delay, "");
    }

    @JavascriptInterface
    public void finishPage(String delay, final String data) {
        // A delay that is not an integer, such as "abc" or null, leaves the time at 0, so the
        // finish event posts on the main thread right away.
        int time = 0;
        try {
            time = Integer.valueOf(delay);
        } catch (Exception e) {
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new JJKWebFinishPageEvent(data));
            }
        }, time);
    }

    @JavascriptInterface
    public void finishSubmit(String ignore) {
        EventBus.getDefault().post(new PlanRefreshEvent());
    }

}
