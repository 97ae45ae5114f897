/*
 * Reads the service address for the booking fragment and loads it in the fragment's WebView. It
 * adds the user's token, an app request flag and the fragment's appointCode as query parameters.
 * Failure and network errors only dismiss the loading dialog.
 */
package com.brarilin.ui.jjkproduct;

import com.google.gson.Gson;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.ZZAEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

class ZzaServerCallback implements NetCallback {
    final ProductBookingFragment fragment;

    ZzaServerCallback(ProductBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resp) {
        if (resp != null) {
            Gson gson = new Gson();
            ZZAEntity.ZZAServerEntity[] entitys = gson.fromJson(resp, ZZAEntity.ZZAServerEntity[].class);
            if (entitys != null) {
                // Only the first entry is used, so the array must not be empty.
                String serverUrl = entitys[0].getServiceUrl();
                // The token is read from the UserEntity singleton at the time the response
                // arrives.
                serverUrl += "?token=" + UserEntity.getInstance().getmToken() + "&requestFlag=app";
                String targetUrl = serverUrl + "&verifaCode=" + fragment.appointCode;
                // 日志中不输出 token 和验证码
                Logger.warn(fragment.className, "the ZZA server is " + entitys[0].getServiceUrl());
                fragment.mWebView.loadUrl(targetUrl);
                // The loading dialog is also dismissed in the failure and network-error
                // callbacks.
                AppUtils.dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onFailure(String resp) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
