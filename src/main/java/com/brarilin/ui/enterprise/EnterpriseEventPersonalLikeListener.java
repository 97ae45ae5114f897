package com.brarilin.ui.enterprise;

import com.brarilin.adapter.EnterpriseRankAdapter;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;

/**
 点赞后更新列表数据
 */
class EnterpriseEventPersonalLikeListener implements EnterpriseRankAdapter.OnItemLikedListener {

    final EnterpriseEventPersonalFragment fragment;

    EnterpriseEventPersonalLikeListener(EnterpriseEventPersonalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates the item at position in place by adding one like and marking it liked. The adapter
     * is not refreshed here, and position must index fragment.rankList.
     */
    @Override
    public void onItemLiked(int position) {
        ((EnterPriseRankEntity) fragment.rankList.get(position)).setLikeCount(((EnterPriseRankEntity) fragment.rankList.get(position)).getLikeCount() + 1);
        ((EnterPriseRankEntity) fragment.rankList.get(position)).setIsLiked(1);
    }
}
