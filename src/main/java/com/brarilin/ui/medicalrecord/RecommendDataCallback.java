/*
 * Handles the recommendation data reply for HealthDataResultFragment. Every outcome first
 * dismisses the loading dialog. A reply that parses with isSuccess true stores its jjk_result on
 * the fragment and calls bindData, while one flagged unsuccessful shows its jjk_resultMsg as a
 * toast. An empty reply, a failure or a network error change nothing else.
 */
package com.brarilin.ui.medicalrecord;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.RecommendDataEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class RecommendDataCallback implements NetCallback {
    final HealthDataResultFragment fragment;

    RecommendDataCallback(HealthDataResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            RecommendDataEntity.RecommendDataResultEntity result =
                    new Gson().fromJson(response, RecommendDataEntity.RecommendDataResultEntity.class);
            if (result.isSuccess()) {
                // recommendData is set before bindData so that bindData reads the new data.
                fragment.recommendData = result.getJjk_result();
                fragment.bindData();
            } else {
                AppUtils.showToast(fragment.getActivity(), result.jjk_resultMsg);
            }
        }
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
