/*
 * Handles the server reply to uploadSteps in SmallDeviceSearchActivity. Each of the three outcomes
 * first dismisses the loading dialog that uploadSteps opened and ends by finishing the activity.
 * When a result is known, it records an upload analytics event with the activity's stepNumber,
 * device type and activityId. A parsed success also posts RefreshEvent(1) for EventBus
 * subscribers, and a parsed failure shows the server's message.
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

import io.rong.eventbus.EventBus;

class DeviceSyncCallback implements NetCallback {
    final SmallDeviceSearchActivity activity;

    DeviceSyncCallback(SmallDeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        // An empty response skips parsing, the toast and analytics altogether, but still reaches
        // the finish call below.
        if (!TextUtils.isEmpty(response)) {
            BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
            if (result.isSuccess()) {
                EventBus.getDefault().post(new RefreshEvent(1));
                // stepNumber is always the empty string here, because uploadSteps clears it before
                // sending.
                AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "success");
            } else {
                AppUtils.showToast(activity.getApplicationContext(), result.jjk_resultMsg);
                AnalyticsUtils.trackActivityUpload(activity.stepNumber, activity.getDeviceType(), activity.activityId, "", "fail");
            }
        }
        activity.finish();
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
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
