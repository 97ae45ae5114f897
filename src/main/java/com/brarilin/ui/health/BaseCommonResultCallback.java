/*
 * Handles the server reply to a consult-doctor request. A non-empty response is parsed as a
 * BaseCommonResult, and its jjk_resultMsg is shown as a toast only when the result reports
 * failure. A success or an empty response gives no visible feedback.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BaseCommonResultCallback extends EmptyNetCallback {
    final ConsultDoctorActivity activity;

    BaseCommonResultCallback(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            final BaseCommonResult resultEntity = gson.fromJson(result, BaseCommonResult.class);
            if (resultEntity != null && !resultEntity.isSuccess()) {
                AppUtils.showToast(activity.getApplicationContext(), resultEntity.jjk_resultMsg);
            }
        }
    }
}
