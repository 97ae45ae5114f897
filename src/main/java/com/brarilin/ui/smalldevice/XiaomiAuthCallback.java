/*
 * Handles the reply to the authorization check sent by requestXiaomiAuth. A successful result
 * carrying a non-empty string opens CommonWebviewActivity with that string and finishes. Any other
 * parsed reply posts a JJKWebFinishPageEvent and calls uploadSteps, which keeps the activity open
 * and continues in DeviceSyncCallback. Empty bodies, failures and network errors show a fixed
 * toast and finish.
 */
package com.brarilin.ui.smalldevice;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.js.JJKWebFinishPageEvent;

import io.rong.eventbus.EventBus;

class XiaomiAuthCallback implements NetCallback {
    final SmallDeviceSearchActivity activity;

    XiaomiAuthCallback(SmallDeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            BaseCommonResult.StringCommonResult result = new Gson().fromJson(response, BaseCommonResult.StringCommonResult.class);
            // Both a failed result and a success with an empty string lead to the upload; for
            // example, isSuccess true with result "" still uploads.
            if(result.isSuccess()
                    && !TextUtils.isEmpty(result.getJjk_result())) {
                Intent intent = CommonWebviewActivity.createMiAuthIntent(activity.getApplicationContext(), result.getJjk_result());
                activity.startActivity(intent);
                // Finishing here ends this screen, and the web page carries the authorization
                // forward.
                activity.finish();
            } else {
                //通知h5页面
                EventBus.getDefault().post(new JJKWebFinishPageEvent(
                        "XiaomiAuth"));
                //同步步数
                activity.uploadSteps();
            }
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "网络异常");
            activity.finish();
        }
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(activity.getApplicationContext(), "网络异常");
        activity.finish();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(activity.getApplicationContext(), "网络异常");
        activity.finish();
    }
}
