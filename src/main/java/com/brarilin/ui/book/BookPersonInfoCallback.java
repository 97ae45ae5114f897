/*
 * Handles the reply to the personal-info submission from BookByIdNumActivity. A successful reply
 * with a result object logs a success event and passes the entity to saveBookInfo; an unsuccessful
 * one logs a failure event and shows the server's message for a long duration.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BookItemOptionEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

class BookPersonInfoCallback implements NetCallback {
    final BookByIdNumActivity activity;

    BookPersonInfoCallback(BookByIdNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            BookItemOptionEntity.BookItemOptionResult result = gson.fromJson(data, BookItemOptionEntity.BookItemOptionResult.class);
            // A success flag alone is not enough; a null result object is handled as a failure.
            if (result.isSuccess() && result.getJjk_result() != null) {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writePersonInfo", "state", "success");
                BookItemOptionEntity book = result.getJjk_result();
                activity.saveBookInfo(book);

            } else {
                AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writePersonInfo", "state", "fail");
                AppUtils.showToastWithDuration(activity, result.jjk_resultMsg, Toast.LENGTH_LONG);
            }

        } else {
            // Unlike the check-unit callback, an empty body here still tells the user through the
            // book_write_persion_error string.
            AppUtils.showToast(activity, activity.getString(R.string.book_write_persion_error));
        }
    }

    @Override
    public void onFailure(String data) {
        // Failure and network error only dismiss the loading dialog, with no toast or analytics
        // event.
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
