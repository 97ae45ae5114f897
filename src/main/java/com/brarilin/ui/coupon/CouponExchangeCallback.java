/*
 * Turns the server reply to a coupon exchange into calls on CouponAllListFragment: a result of
 * true means success followed by a list refresh, and anything else reports failure.
 */
package com.brarilin.ui.coupon;

import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import org.json.JSONObject;

class CouponExchangeCallback implements NetCallback {
    final CouponAllListFragment fragment;

    CouponExchangeCallback(CouponAllListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            // A reply without a result key gives null here, so the equals call throws and the
            // catch reports a failure with no message.
            if (json.optString("result", null).equals("true")) {
                fragment.onExchangeSuccess();
                fragment.onRefresh();
            } else {
                fragment.onExchangeFailed(json.optString("message"));
            }
        } catch (Exception e) {
            fragment.onExchangeFailed(null);
        }
    }

    @Override
    public void onFailure(String error) {
        fragment.onExchangeFailed(null);
    }

    @Override
    public void onNetworkError() {
        fragment.onExchangeFailed(null);
    }
}
