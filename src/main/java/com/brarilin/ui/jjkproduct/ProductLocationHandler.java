/*
 * On any message, sends the product's latitude and longitude to the fragment's web view in two
 * forms. One is JSON params that the page can read through the JS bridge, the other is the
 * arguments of a refresh_location JavaScript call. Nothing happens unless there is product data
 * with a location and a web view.
 */
package com.brarilin.ui.jjkproduct;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.brarilin.entity.LocationEntity;
import com.brarilin.ui.js.JJKJsMethod;
import com.brarilin.ui.js.JJKJsParams;

class ProductLocationHandler extends Handler {
    final ProductIntroduceFragment fragment;

    ProductLocationHandler(ProductIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.productData != null && fragment.productData.hasLocation() && fragment.mWebView != null) {
            JJKJsParams jjkJsParams = new JJKJsParams();
            jjkJsParams.sdata = new Gson().toJson(new LocationEntity("" + fragment.productData.getLocation().getLatitude(),
                    "" + fragment.productData.getLocation().getLongitude()));
            // The params are set before the script call is posted, so they are already in place
            // when the call runs.
            fragment.mWebView.setParams(jjkJsParams);
            JJKJsMethod.callJavaScript(fragment.mWebView, JJKJsMethod.METHOD_REFRESH_LOCATION,
                    "" + fragment.productData.getLocation().getLatitude(), "" + fragment.productData.getLocation().getLongitude());
        }
    }
}
