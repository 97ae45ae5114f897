/*
 * Handles the check-unit request for BookCheckupInfoActivity. Every callback closes the loading
 * dialog first. On success, a non-empty body is parsed with Gson into a CheckUnitItemResult, and
 * its list of CheckUnitEntity is handed to the activity's startSelectDate.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

class CheckUnitCallback implements NetCallback {
    final BookCheckupInfoActivity activity;
    CheckUnitCallback(BookCheckupInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        // Closed before the empty check, so an empty body still ends the loading state and leaves
        // the screen usable.
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            CheckUnitEntity.CheckUnitItemResult optionResult;
            Gson gson = new Gson();
            optionResult = gson.fromJson(result, CheckUnitEntity.CheckUnitItemResult.class);
            // A success flag with a result logs "success" and passes the list to startSelectDate.
            // Otherwise it logs "fail" and toasts the server message.
            if (optionResult.isSuccess() && optionResult.getJjk_result() != null) {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "success");
                List<CheckUnitEntity> data = optionResult.getJjk_result();
                activity.startSelectDate(data);
            } else {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "fail");
                // Uses the default toast length, unlike the long toast in the item-option
                // callback.
                AppUtils.showToast(activity, optionResult.jjk_resultMsg);
            }
        }
    }
    @Override
    public void onFailure(String result) {
        // Failure and network error show nothing and only close the dialog, so the user can tap
        // again to retry.
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
