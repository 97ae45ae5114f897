/*
 * Click handler for a message group row. It first hands the row's unread list to
 * MessageManager.saveMessages, then branches on push type. Type "3", compared case-insensitively,
 * records an analytics view for the most recent message and opens OrderActivity with an empty
 * string. Any other type opens UserCenterMessageGroupActivity with the type, title and full
 * message list.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.MessageItemEntity;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.order.OrderActivity;
import com.brarilin.ui.usercenter.UserCenterMessageGroupActivity;

class UserCenterMessageItemClickListener implements View.OnClickListener {
    final UserCenterMessageAdapter adapter;
    final MessageItemEntity entity;

    UserCenterMessageItemClickListener(UserCenterMessageAdapter adapter, MessageItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        MessageManager.getInstance().saveMessages(entity.getUnReadMessageList());
        if (entity.getPushType().equalsIgnoreCase("3")) {
            AnalyticsUtils.trackViewMessage(entity.getPushType(), entity.getRecentMsgId(), entity.getTitle());
            OrderActivity.start(adapter.context, "");
        } else {
            Intent intent = UserCenterMessageGroupActivity.newIntent(adapter.context, entity.getPushType(), entity.getTitle(), entity.getMessageList());
            adapter.context.startActivity(intent);
        }
    }
}
