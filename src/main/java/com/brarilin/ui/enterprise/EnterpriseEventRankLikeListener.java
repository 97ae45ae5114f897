/*
 * Applies a like to one row of EnterpriseEventRankActivity.rankList and announces it through
 * EventBus.
 */
package com.brarilin.ui.enterprise;

import com.brarilin.adapter.EnterpriseRankAdapter;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.event.UserLikeEvent;

import io.rong.eventbus.EventBus;

/**
 列表更新点赞情况
 */
class EnterpriseEventRankLikeListener implements EnterpriseRankAdapter.OnItemLikedListener {

    final EnterpriseEventRankActivity activity;

    EnterpriseEventRankLikeListener(EnterpriseEventRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLiked(int position) {
        ((EnterPriseRankEntity) activity.rankList.get(position)).setLikeCount(((EnterPriseRankEntity) activity.rankList.get(position)).getLikeCount() + 1);
        ((EnterPriseRankEntity) activity.rankList.get(position)).setIsLiked(1);
        // Posts a UserLikeEvent carrying the liked row's user id to the default EventBus; this
        // method does not notify the adapter, and position must be a valid rankList index.
        EventBus.getDefault().post(new UserLikeEvent(((EnterPriseRankEntity) activity.rankList.get(position)).getUserId()));
    }
}
