/*
 * Builds a JavaScript call from a method name and string arguments and runs it in a WebView on the
 * view's thread. The call is wrapped in try/catch, so a script error goes to the page console
 * instead of being thrown.
 */
package com.brarilin.ui.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brarilin.middleware.utils.Logger;

import java.lang.reflect.Method;

public class JJKJsMethod {
    private static final String TAG = "JJKJsMethod";

    public static final String METHOD_REFRESH_LOCATION = "refresh_location";
    public static final String METHOD_GENES_FILTER = "genesFilter";

    public static void callJavaScript(final WebView webView, String method, String... params) {
        StringBuilder param = new StringBuilder();
        param.append("javascript:try{");
        param.append(method);
        param.append("(");
        // The separator is empty before the first argument and a comma after it. An empty or null
        // argument still takes its slot but writes nothing, so ("1", "") gives f('1',).
        String separator = "";
        if (params != null) {
            for (String str : params) {
                param.append(separator);
                separator = ",";
                if (!TextUtils.isEmpty(str)) {
                    param.append("'");
                    // escape so the value cannot leave the quoted JS string
                    param.append(str.replace("\\", "\\\\").replace("'", "\\'"));
                    param.append("'");
                }
            }
        }

        param.append(")}catch(error){console.error(error.message);}");

        final String call = param.toString();
        Logger.info(TAG, "callJavaScript: call=" + call);

        // View.post runs the evaluation on the UI thread, so callers on other threads can use this
        // method.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // From API 18 up, evaluateJavascript is looked up by reflection. If the lookup or
                // the call throws, the javascript: URL is loaded with loadUrl, as on older
                // versions.
                if (Build.VERSION.SDK_INT >= 18) {
                    try {
                        Class clazz = webView.getClass();
                        Method evaluateMethod = clazz.getMethod("evaluateJavascript", String.class, Class.forName("android.webkit.ValueCallback"));
                        evaluateMethod.invoke(webView, call, null);
                    } catch (Exception e) {
                        webView.loadUrl(call);
                    }
                } else {
                    webView.loadUrl(call);
                }
            }
        });
    }
}
