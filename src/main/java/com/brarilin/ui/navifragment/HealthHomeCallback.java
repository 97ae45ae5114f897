/*
 * Handles the reply to a health home request. Every outcome first closes the loading dialog. A
 * non-empty reply is parsed from JSON, and its result, or null when there is none, is stored under
 * cacheKey. Failures and network errors store null under cacheKey. Only a successful reply with a
 * non-null result asks the fragment to show the data for index.
 */
package com.brarilin.ui.navifragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.HealthHomeEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;

class HealthHomeCallback implements NetCallback {
    final HealthFragment fragment;
    /**
     * Key under which ConfigManager stores either the parsed result or null.
     */
    final String cacheKey;
    /**
     * Handed back to fragment.showHealthData, and only after a result has been saved.
     */
    final int index;

    HealthHomeCallback(HealthFragment fragment, String cacheKey, int index) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.index = index;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();

        // An empty reply leaves the stored value untouched, while failures, network errors and
        // unsuccessful replies overwrite it with null.
        if (!TextUtils.isEmpty(result)) {
            HealthHomeEntity.HealthHomeResultEntity healthHomeResultEntity = new Gson().
                    fromJson(result, HealthHomeEntity.HealthHomeResultEntity.class);
            if (healthHomeResultEntity.isSuccess()) {
                HealthHomeEntity entity = healthHomeResultEntity.getJjk_result();
                if (entity == null) {
                    ConfigManager.getInstance().saveHealthHome(cacheKey, (HealthHomeEntity)null);
                } else {
                    ConfigManager.getInstance().saveHealthHome(cacheKey, entity);
                    // Runs only after the entity has been saved, so it is never reached when the
                    // result is null or unsuccessful.
                    fragment.showHealthData(index);
                }
            } else {
                ConfigManager.getInstance().saveHealthHome(cacheKey, (HealthHomeEntity)null);
            }
        }
    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissLoadingDialog();
        ConfigManager.getInstance().saveHealthHome(cacheKey, (HealthHomeEntity)null);
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        ConfigManager.getInstance().saveHealthHome(cacheKey, (HealthHomeEntity)null);
    }
}
