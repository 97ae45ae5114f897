/*
 * Handles the server reply to syncSteps, the upload of step records built on the phone. Every path
 * dismisses the loading dialog and finishes the activity. Analytics and feedback happen only when
 * a result is known. Unlike DeviceSyncCallback, a success also posts a JJKWebFinishPageEvent
 * tagged "PhoneDeviceSelect" before the RefreshEvent, for subscribers of that event.
 */
package com.brarilin.ui.smalldevice;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.event.RefreshEvent;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.js.JJKWebFinishPageEvent;

import io.rong.eventbus.EventBus;

class PedometerSyncCallback implements NetCallback {
    final SmallDeviceSearchActivity activity;

    PedometerSyncCallback(SmallDeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        // A null or empty body counts as neither success nor failure, so nothing is tracked or
        // shown before finishing.
        if (!TextUtils.isEmpty(response)) {
            BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
            if(result.isSuccess()) {
                //成功后通知h5页面
                EventBus.getDefault().post(new JJKWebFinishPageEvent(
                        "PhoneDeviceSelect"));
                EventBus.getDefault().post(new RefreshEvent(1));
                // stepNumber holds the single record's count when syncSteps built exactly one
                // record, and is empty otherwise.
                AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "success");
            }else {
                AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "fail");
                AppUtils.showToast(activity.getApplicationContext(), result.jjk_resultMsg);
            }
        }
        activity.finish();
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
        // Server failures and network errors show the same generic sync-failure string, never any
        // server text.
        AppUtils.showToastResource(activity.getApplicationContext(), R.string.ble_sync_fail);
        AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "fail");
        activity.finish();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToastResource(activity.getApplicationContext(), R.string.ble_sync_fail);
        AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "fail");
        activity.finish();
    }
}
