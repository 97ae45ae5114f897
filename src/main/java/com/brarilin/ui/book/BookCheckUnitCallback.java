/*
 * Handles the server reply to the check-unit request made from BookByIdNumActivity. A successful
 * reply carrying a unit list logs a success event and opens date selection with that list; any
 * other parsed reply logs a failure event and shows the server's message.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

class BookCheckUnitCallback implements NetCallback {
    final BookByIdNumActivity activity;

    BookCheckUnitCallback(BookByIdNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // All three outcomes dismiss the loading dialog first, so it never stays up after a
        // failure or network error.
        AppUtils.dismissLoadingDialog();
        // A null or empty body stops here, with no event, toast or navigation.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            CheckUnitEntity.CheckUnitItemResult result = gson.fromJson(data, CheckUnitEntity.CheckUnitItemResult.class);
            // Both the success flag and a non-null list are required; a success flag with a null
            // list takes the failure branch.
            if (result.isSuccess() && result.getJjk_result() != null) {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "success");
                List<CheckUnitEntity> checkUnitEntities = result.getJjk_result();
                activity.openSelectDate(checkUnitEntities);
            } else {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "fail");
                AppUtils.showToastWithDuration(activity, result.jjk_resultMsg, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onFailure(String data) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
