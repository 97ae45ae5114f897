/*
 * Handles the newest-report reply for BloodPressActivity. It extends EmptyNetCallback and
 * overrides only onSuccess, which dismisses the loading dialog, parses the JSON, shows the server
 * message when the result failed, and passes a non-null result to bindNewestReport.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.DataPowerNewestEntity;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

class PowerNewestCallback extends EmptyNetCallback {
    final BloodPressActivity activity;

    PowerNewestCallback(BloodPressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            DataPowerNewestEntity.DataPowerNewestResultEntity entity = gson.fromJson(response, DataPowerNewestEntity.DataPowerNewestResultEntity.class);
            // Unlike the submit callbacks, this one checks for a null parse result, and its toast
            // uses the application context rather than the activity.
            if (entity != null) {
                if (!entity.isSuccess()) {
                    AppUtils.showToast(activity.getApplicationContext(), entity.jjk_resultMsg);
                    return;
                }

                DataPowerNewestEntity newestEntity = entity.getJjk_result();
                if (newestEntity != null) {
                    activity.bindNewestReport(newestEntity);
                }
            }
        }

    }
}
