/*
 * Handles the item-option request for BookCheckupInfoActivity. Success, failure and network error
 * each close the loading dialog first. On success, a non-empty body is parsed with Gson into a
 * BookItemOptionResult, and its data goes to the activity's handleOptionSelected.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BookItemOptionEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

class BookItemOptionCallback implements NetCallback {
    final BookCheckupInfoActivity activity;
    BookItemOptionCallback(BookCheckupInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        // Dismissed before the empty check and before parsing, so the dialog closes even when the
        // body is empty or the failure toast is shown.
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            BookItemOptionEntity.BookItemOptionResult optionResult;
            Gson gson = new Gson();
            optionResult = gson.fromJson(result, BookItemOptionEntity.BookItemOptionResult.class);
            // A success flag with a result logs "success" and fills the form via handleOptionSelected.
            // Otherwise it logs "fail" and shows the server message in a long toast.
            if (optionResult.isSuccess() && optionResult.getJjk_result() != null) {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writePersonInfo", "state", "success");
                BookItemOptionEntity data = optionResult.getJjk_result();
                activity.handleOptionSelected(data);
            } else {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writePersonInfo", "state", "fail");
                AppUtils.showToastWithDuration(activity, optionResult.jjk_resultMsg, Toast.LENGTH_LONG);
            }
        }
    }
    @Override
    public void onFailure(String result) {
        // No message is shown for a failed or unreachable request; only the loading dialog is
        // closed so the screen is usable again.
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
