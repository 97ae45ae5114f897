/*
 * Handles the server reply to an add-favourite request from the detail screen. On success the
 * parsed CommonResult flag is copied straight into the activity's shared collectState and the icon
 * is redrawn. Failures and network errors only show a toast.
 */
package com.brarilin.ui.information;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.middleware.net.CommonResult;
import com.brarilin.middleware.net.NetCallback;

/**
 * 收藏回调
 *
 *
 */
class CollectCallback implements NetCallback {

    final InformationDetailActivity activity;

    CollectCallback(InformationDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        Gson gson = new Gson();
        CommonResult result = gson.fromJson(responseBody, CommonResult.class);
        if (result != null) {
            // Unlike the cancel callback, the flag is not inverted: true means the item is now
            // collected.
            activity.collectState.isCollected = result.result;
            activity.updateCollectIcon();
        }
        // The success toast also shows when the body parses to null and nothing was updated.
        Toast.makeText(activity, activity.getString(R.string.dialog_collection_succeeded), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String responseBody) {
        Toast.makeText(activity, activity.getString(R.string.dialog_collecting_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(activity, activity.getString(R.string.dialog_collecting_failed), Toast.LENGTH_SHORT).show();
    }

}
