/*
 * Chrome client for the details web view; a received title goes only to the default
 * WebChromeClient handling, so the screen title is not changed here.
 */
package com.brarilin.ui.usercenter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailsWebChromeClient extends WebChromeClient {

    final UserCenterCiMingInfoDetailsActivity activity;

    DetailsWebChromeClient(UserCenterCiMingInfoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
