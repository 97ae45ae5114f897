/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view and
 * logged, and returning true stops the system from handling it another way.
 */
package com.brarilin.ui.usercenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarilin.middleware.utils.Logger;

class DetailsWebViewClient extends WebViewClient {

    final UserCenterCiMingInfoDetailsActivity activity;

    DetailsWebViewClient(UserCenterCiMingInfoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        Logger.warn("WebViewClient", "===============" + url + "=============");
        return true;
    }
}
