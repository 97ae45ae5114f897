/*
 * Handles the health plan request for HealthPlanListActivity. The loading dialog is dismissed on
 * every outcome, and a non-empty successful reply is stored in activity.plan before showPlan
 * displays it.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.HealthPlanEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class PlanListCallback implements NetCallback {
    final HealthPlanListActivity activity;

    PlanListCallback(HealthPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            HealthPlanEntity.HealthPlanEntityResult result = gson.fromJson(response, HealthPlanEntity.HealthPlanEntityResult.class);
            // A failed result, like onFailure and onNetworkError, leaves the previous plan and
            // view untouched and shows no message.
            if (result.isSuccess()) {
                activity.plan = result.getJjk_result();
                activity.showPlan();
            }
        }

    }

    @Override
    public void onFailure(String body) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }

}
