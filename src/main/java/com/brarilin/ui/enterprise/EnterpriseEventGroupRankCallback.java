/*
 * Handles the reply to a team-ranking request for EnterpriseEventGroupFragment, parsing the JSON
 * and merging the rows into the fragment's rankList, adapter and page counter. A page of 1 or less
 * replaces the list; later pages append.
 */
package com.brarilin.ui.enterprise;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

/**
 获取团队排行的回调
 */
class EnterpriseEventGroupRankCallback implements NetCallback {

    final EnterpriseEventGroupFragment fragment;

    EnterpriseEventGroupRankCallback(EnterpriseEventGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // finishLoading(true) runs first on every outcome.
        fragment.finishLoading(true);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The loading dialog is dismissed only for a non-empty body; an empty body returns before
        // this line, and onFailure and onNetworkError never reach it.
        AppUtils.dismissLoadingDialog();
        Gson gson = new Gson();
        EnterPriseGroupRankEntity.EnterPriseGroupRankResult response =
                gson.fromJson(result, EnterPriseGroupRankEntity.EnterPriseGroupRankResult.class);
        if (response.isSuccess() && response.getJjk_result() != null) {
            // A page value of 1 or less means a fresh load, so old rows are cleared before the new
            // ones are added.
            if (fragment.page <= 1) {
                fragment.rankList.clear();
            }
            if (fragment.mListView != null) {
                // Fewer than 20 rows turns off pull-to-load: a reply of 15 rows disables it, while
                // exactly 20 keeps it on.
                if (response.getJjk_result().size() < 20) {
                    fragment.mListView.setPullLoadEnable(false);
                } else {
                    fragment.mListView.setPullLoadEnable(true);
                }
            }
            fragment.rankList.addAll(response.getJjk_result());
            fragment.adapter.setGroups(fragment.rankList);
            fragment.adapter.notifyDataSetChanged();
            // page advances only after a successful page.
            fragment.page++;
        }
    }

    @Override
    public void onFailure(String message) {
        fragment.finishLoading(true);
    }

    @Override
    public void onNetworkError() {
        fragment.finishLoading(true);

    }
}
