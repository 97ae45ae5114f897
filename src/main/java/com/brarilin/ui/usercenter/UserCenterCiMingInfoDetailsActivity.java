/*
 * Shows one of two web pages in a WebView created in code. onCreate reads the page type from the
 * launching intent and picks the URL and title. setupWebView then builds, configures and loads the
 * WebView inside the container layout, and onDestroy detaches and destroys it.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.ui.BaseActivity;

public class UserCenterCiMingInfoDetailsActivity extends BaseActivity {

    private RelativeLayout webContainer;
    private WebView webView;
    private TextView titleView;

    /**
     * Returned by getIntExtra when the extra is missing; it matches neither known type, so pageUrl
     * stays unset and the title keeps its layout text.
     */
    private int defaultPageType = -1;
    private int pageType = 0;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_cemter_ciming_webview);
        webContainer = (RelativeLayout) findViewById(R.id.ciming_webview_container);
        titleView = (TextView) findViewById(R.id.tv_topview_title);
        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getIntExtra(AppConstants.infoKey, defaultPageType);
            if (pageType == AppConstants.statusOk) {
                pageUrl = AppConstants.aboutUsUrl;
                titleView.setText(getString(R.string.usercenter_company_introduce));
            } else if (pageType == AppConstants.statusSuccess) {
                pageUrl = AppConstants.agreementUrl;
                titleView.setText(getString(R.string.usercenter_company_user_aggrement));
            }
            setupWebView(webContainer);
        }
    }

    private void setupWebView(RelativeLayout layout) {
        // Removes any earlier WebView before adding a new one so the container holds one at a
        // time; from onCreate this runs once, with webView still null.
        if (webView != null) {
            layout.removeView(webView);
        }
        webView = new WebView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(webView, params);

        // No-cache mode with the app cache off makes each visit fetch the page fresh rather than
        // showing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out so it fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Both clients are given this activity, so page events can reach it while the WebView is
        // alive.
        webView.setWebViewClient(new DetailsWebViewClient(this));
        webView.setWebChromeClient(new DetailsWebChromeClient(this));
        webView.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the container before destroy so the layout no longer holds
        // a destroyed view, and this runs before the base class teardown.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

}
