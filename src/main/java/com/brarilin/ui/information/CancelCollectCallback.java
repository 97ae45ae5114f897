/*
 * Handles the server reply to an un-favourite request from the detail screen's collect button. On
 * success it parses the JSON body as a CommonResult, writes the inverted flag into the activity's
 * shared collectState and redraws the icon. Failures and network errors only show a toast. The
 * activity sends this request only when collectState is non-null.
 */
package com.brarilin.ui.information;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.middleware.net.CommonResult;
import com.brarilin.middleware.net.NetCallback;

/**
 * 取消收藏回调
 *
 *
 */
class CancelCollectCallback implements NetCallback {

    final InformationDetailActivity activity;

    CancelCollectCallback(InformationDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        Gson gson = new Gson();
        CommonResult result = gson.fromJson(responseBody, CommonResult.class);
        if (result != null) {
            // A true result means the removal worked, so true gives isCollected false.
            activity.collectState.isCollected = !result.result;
            activity.updateCollectIcon();
        }
        // The success toast also shows when the body parses to null and the state is left as it
        // was.
        Toast.makeText(activity, activity.getString(R.string.dialog_collecting_cancel_succeeded), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String responseBody) {
        Toast.makeText(activity, activity.getString(R.string.dialog_collecting_cancel_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(activity, activity.getString(R.string.dialog_collecting_cancel_failed), Toast.LENGTH_SHORT).show();
    }

}
