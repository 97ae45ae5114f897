/*
 * Handles a successful genetic-card response. The JSON body is parsed with Gson. When it reports
 * success and carries a result list, JJKActivity's static genetic card list is replaced and the
 * optional callback runs.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKActivity;
import com.brarilin.entity.GenesCardResultEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

final class GenesCardListCallback extends EmptyNetCallback {
    final Runnable successCallback;

    GenesCardListCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(String apiResult) {
        if (!TextUtils.isEmpty(apiResult)) {
            Gson gson = new Gson();
            GenesCardResultEntity result = gson.fromJson(apiResult, GenesCardResultEntity.class);
            if (result.isSuccess()) {
                if (result.getResult() != null) {
                    // Clear then add makes this a full replacement. A failed, empty or result-less
                    // response leaves the old list and skips the callback.
                    JJKActivity.geneticCards.clear();
                    JJKActivity.geneticCards.addAll(result.getResult());
                    if (successCallback != null) {
                        successCallback.run();
                    }
                }
            }
        }
    }
}
