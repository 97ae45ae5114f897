/*
 * Handles the server reply to an unbind request from EnterpriseEventActivity, reporting success or
 * failure with a toast.
 */
package com.brarilin.ui.enterprise;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;

/**
 解绑回调
 */
class EnterpriseEventUnbindCallback implements NetCallback {

    final EnterpriseEventActivity activity;

    EnterpriseEventUnbindCallback(EnterpriseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String stringResult) {
        // An empty body shows no toast and leaves the activity open.
        if (!TextUtils.isEmpty(stringResult)) {
            Gson gs = new Gson();
            BaseCommonResult result = gs.fromJson(stringResult, BaseCommonResult.class);
            if (result.isSuccess()) {
                // On success the saved device selection for this user becomes an empty string,
                // which matches none of the branches in EnterpriseEventPopTipsListener, and then
                // the activity closes.
                ConfigManager.getInstance().saveSelectDevice(activity.userId, "");
                AppUtils.showToastResource(activity, R.string.unbind_success);
                activity.finish();
            } else {
                AppUtils.showToastResource(activity, R.string.unbind_fail);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Server and network failures show the same unbind-failed toast as an unsuccessful result.
        AppUtils.showToastResource(activity, R.string.unbind_fail);
    }

    @Override
    public void onNetworkError() {
        AppUtils.showToastResource(activity, R.string.unbind_fail);

    }
}
