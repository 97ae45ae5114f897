/*
 * Stores the reply for one abnormal checkup item in AbnormalTraceManager under itemKey and
 * itemName, then redraws the activity's current report. The stored data is the reply's jjk_result
 * only when the reply parses and isSuccess is true. An empty reply, an unsuccessful one, a failure
 * and a network error each store null instead. Every branch except the empty reply also calls
 * showReport.
 */
package com.brarilin.ui.medicalrecord;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AbnormalTraceManager;

class AbnormalSaleCallback implements NetCallback {
    final CheckupReportActivity activity;
    final String itemKey;
    final String itemName;

    AbnormalSaleCallback(CheckupReportActivity activity, String itemKey, String itemName) {
        this.activity = activity;
        this.itemKey = itemKey;
        this.itemName = itemName;
    }

    @Override
    public void onSuccess(String response) {
        // An empty reply stores null but, unlike the other outcomes, does not call showReport.
        if (TextUtils.isEmpty(response)) {
            AbnormalTraceManager.getInstance().save(itemKey, itemName, null);
        } else {
            HealthAbnormalSaleData.HealthAbnormalSaleDataResult result =
                    new Gson().fromJson(response, HealthAbnormalSaleData.HealthAbnormalSaleDataResult.class);
            HealthAbnormalSaleData data = null;
            // A reply that parses but has isSuccess false still saves null for this key.
            if (result.isSuccess()) {
                data = result.getJjk_result();
            }

            AbnormalTraceManager.getInstance().save(itemKey, itemName, data);
            // The save comes first, so showReport runs after the entry for itemKey has been
            // written.
            activity.showReport(activity.report, true);
        }
    }

    @Override
    public void onFailure(String toJson) {
        AbnormalTraceManager.getInstance().save(itemKey, itemName, null);
        activity.showReport(activity.report, true);
    }

    @Override
    public void onNetworkError() {
        AbnormalTraceManager.getInstance().save(itemKey, itemName, null);
        activity.showReport(activity.report, true);
    }
}
