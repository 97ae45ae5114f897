/*
 * Handles the reply to a report download request from ReportDownloadActivity. A reply that parses
 * with isSuccess true toasts report_toast_tips and finishes the activity; otherwise the server's
 * jjk_resultMsg is toasted. Failure and network error fall to EmptyNetCallback, and an empty reply
 * does nothing.
 */
package com.brarilin.ui.medicalrecord;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

class ReportDownloadCallback extends EmptyNetCallback {
    final ReportDownloadActivity activity;

    ReportDownloadCallback(ReportDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            // Only the isSuccess flag and jjk_resultMsg of BaseCommonResult are read.
            BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
            if (result.isSuccess()) {
                AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.report_toast_tips));
                activity.finish();
            } else {
                AppUtils.showToast(activity.getApplicationContext(), result.jjk_resultMsg);
            }
        }
    }
}
