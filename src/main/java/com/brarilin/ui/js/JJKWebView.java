package com.brarilin.ui.js;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.SchemeRouter;

import io.rong.eventbus.EventBus;

public class JJKWebView extends WebView {
    private static final String TAG = "JJKWebView";
    private static final String TRUSTED_HOST = "health-app.example";
    private JJKWebBus mJJKWebBus;
    private WebViewClient mWebViewClient = new JJKWebView.JJkWebViewClient();
    private WebChromeClient mWebChromeClient = new JJKWebView.JJkWebChromeClient();
    private WebChromeClient outerChromeClient;//外层可能需要的webchromeclient
    private Context context;
    private JJKWebViewTitleListener mListener;
    private int source = 1;
    public void setJJKWebViewTitleListener(JJKWebViewTitleListener listener) {
        this.mListener = listener;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public JJKWebView(Context context) {
        super(context);
        init(context);
    }

    public JJKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JJKWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mJJKWebBus = new JJKWebBus();
        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database path is built from the package name under the app's private data directory.
        String dir = "/data/data/" + context.getPackageName()+ "/databases/";
        settings.setDatabasePath(dir);
        // Calling the override here would store the inner client as outerChromeClient, so its
        // forwarding would call itself.
        super.setWebChromeClient(mWebChromeClient);
        setWebViewClient(mWebViewClient);
        // Page scripts reach the bridge as window.jjk.
        addJavascriptInterface(mJJKWebBus, JJKWebBus.JJK_INTERFACE);
    }

    /**
     * The inner client is never replaced: the given client only becomes the forwarding target, and
     * null stops forwarding.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.outerChromeClient = client;
        super.setWebChromeClient(mWebChromeClient);
    }

    @Deprecated
    public JJKWebBus getJJKWebBus() {
        return mJJKWebBus;
    }

    /**
     * Reads the current user token on each call. The page only gets the token back while
     * trustedPage is set.
     */
    public void setUserToken() {
        if (mJJKWebBus != null) {
            mJJKWebBus.setmToken(getUserToken());
        }
    }

    public void setAppointCode(String appointCode) {
        if (mJJKWebBus != null) {
            mJJKWebBus.setmAppointCode(appointCode);
        }
    }

    private String getUserToken() {
        return UserEntity.getInstance().getmToken();
    }

    public void setParams(JJKJsParams jjkJsParams) {
        if (mJJKWebBus != null) {
            mJJKWebBus.setParams(jjkJsParams);
        }
    }

    public interface JJKWebViewTitleListener {
        void setWebPageTitle(String title);
    }

    class JJkWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mListener != null) {
                mListener.setWebPageTitle(title);
            }
            if (outerChromeClient != null) {
                outerChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Logger.info(TAG, "JS: " + consoleMessage.message());
            if (outerChromeClient != null) {
                // When an outer client exists, its answer decides whether the message counts as
                // handled.
                return outerChromeClient.onConsoleMessage(consoleMessage);
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (outerChromeClient != null) {
                outerChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Every origin is refused location access, and the answer is not kept.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }



    class JJkWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Trust is worked out again on every page start. The host health-app.example or a
            // subdomain such as m.health-app.example is trusted, while xhealth-app.example or a
            // URL with no host is not.
            String host = Uri.parse(url).getHost();
            mJJKWebBus.setTrustedPage(host != null && (host.equals(TRUSTED_HOST) || host.endsWith("." + TRUSTED_HOST)));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing callbyjs is taken over, and the text after the first # is dialed,
            // so ...callbyjs#12345 dials 12345. The token is pushed again even when there is no #.
            if (url.contains("callbyjs")) {
                int positon = url.indexOf("#");
                if (positon != -1) {
                    String phone = url.substring(positon + 1);
                    openCallByJs(phone);
                }
                setUserToken();
                return true;
            }

            if (url.startsWith("jjk://")) {
                // 处理jjk内部协议
                handleJJKJs(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    final void openCallByJs(String phone) {
        try {
            // Any exception from dialing is swallowed, so a bad number does nothing.
            FormatUtils.dialPhone(context, phone);
        } catch (Exception e) {

        }
    }

    final void handleJJKJs(String url) {
        if (url.contains("openHealthManage")) {
            EventBus.getDefault().post(new JJKWebOpenHMEvent());
        } else {
            SchemeRouter.openScheme(context, url, source);
        }
    };
}
