/*
 * Switches the fragment between its spinner and its web view as a page loads: above 80 percent
 * progress the page shows and the spinner hides, otherwise the reverse.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProductIntroduceChromeClient extends WebChromeClient {
    final ProductIntroduceFragment fragment;

    ProductIntroduceChromeClient(ProductIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(final WebView view, int newProgress) {
        try {
            // Progress from 81 to 100 counts as loaded, so at exactly 80 the spinner still shows.
            if (newProgress > 80) {

                fragment.mWebView.setVisibility(View.VISIBLE);
                fragment.spinner.setVisibility(View.GONE);

            } else {
                fragment.spinner.setVisibility(View.VISIBLE);
                fragment.mWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
