/*
 * Clears every WebView cookie through the platform cookie manager.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieUtils {

    private static boolean initialized = false;
    public static boolean cookieFlag = false;

    /**
     * Clear cookies.
     *
     * @param context
     *            The context.
     */
    public static void clearCookies(Context context) {

        CookieSyncManager.createInstance(context);
        // removeAllCookie removes session and persistent cookies alike.
        CookieManager.getInstance().removeAllCookie();
    }
}
