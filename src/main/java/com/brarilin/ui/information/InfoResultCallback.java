/*
 * Applies the server's answer to the favourite-status query made in onCreate, replacing the status
 * that came in through the intent.
 */
package com.brarilin.ui.information;

import com.google.gson.Gson;
import com.brarilin.middleware.net.CommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

/**
 * 查询收藏状态回调
 *
 *
 */
class InfoResultCallback extends EmptyNetCallback {
    final InformationDetailActivity activity;

    InfoResultCallback(InformationDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        Gson gson = new Gson();
        CommonResult result = gson.fromJson(responseBody, CommonResult.class);
        // Only success is overridden here, so when the body parses to null the intent's status
        // stays in place.
        if (result != null) {
            activity.collectState.isCollected = result.result;
            activity.updateCollectIcon();
        }
    }
}
