/*
 * Handles the reply to a personal-ranking request for EnterpriseEventPersonalFragment, parsing
 * JSON into rank entries and merging them into the fragment's rankList, adapter and page counter.
 * Unlike the team callback, it does not dismiss a loading dialog.
 */
package com.brarilin.ui.enterprise;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.middleware.net.NetCallback;

import java.util.List;

/**
 获取个人排行榜的回调
 */
class EnterpriseEventPersonalRankCallback implements NetCallback {

    final EnterpriseEventPersonalFragment fragment;

    EnterpriseEventPersonalRankCallback(EnterpriseEventPersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // finishLoading(true) runs first on every outcome.
        fragment.finishLoading(true);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Gson gs = new Gson();
        EnterPriseRankEntity.EnterPriseRankResult response = gs.fromJson(result, EnterPriseRankEntity.EnterPriseRankResult.class);
        // A failed result or a null list leaves rankList and page unchanged.
        if (!response.isSuccess() || response.getJjk_result() == null) {
            return;
        }
        // A page of 1 or less marks a fresh load, so the existing rows are dropped before
        // appending.
        if (fragment.page <= 1) {
            fragment.rankList.clear();
        }
        if (fragment.mListView != null) {
            // Fewer than 20 rows turns off pull-to-load; for example 7 rows disables it and 20
            // rows re-enables it.
            if (response.getJjk_result().size() < 20) {
                fragment.mListView.setPullLoadEnable(false);
            } else {
                fragment.mListView.setPullLoadEnable(true);
            }
        }
        final List<EnterPriseRankEntity> new_items = response.getJjk_result();
        fragment.rankList.addAll(new_items);
        // The adapter receives the fragment's own list, which now holds every loaded page in
        // order.
        fragment.adapter.setItems(fragment.rankList);
        fragment.adapter.notifyDataSetChanged();
        // page advances only after a successful page.
        fragment.page++;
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
