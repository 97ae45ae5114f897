/*
 * Handles a successful card-list response. The JSON body is parsed with Gson. When the error code
 * is 0 and data is present, the static card list on JJKActivity is replaced and the optional
 * success callback runs.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKActivity;
import com.brarilin.entity.CheckCardResultEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

final class CheckCardListCallback extends EmptyNetCallback {
    final Runnable successCallback;

    CheckCardListCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(String apiResult) {
        if (!TextUtils.isEmpty(apiResult)) {
            Gson gson = new Gson();
            CheckCardResultEntity result = gson.fromJson(apiResult, CheckCardResultEntity.class);
            if (result.getErrorCode() == 0) {
                if (result.getData() != null) {
                    // Clearing before adding makes this a full replacement, not a merge. An empty
                    // body, a non-zero code or null data leaves the old list in place and skips
                    // the callback.
                    JJKActivity.checkCards.clear();
                    JJKActivity.checkCards.addAll(result.getData());
                    if (successCallback != null) {
                        successCallback.run();
                    }
                }
            }
        }
    }
}
