/*
 * Click handler for one message. It prefers the title the adapter's parseDesc extracts from the
 * message and falls back to the entity's own title when parseDesc returns null, then passes that
 * text to MessageManager.openMessage. Finally it records the view through AnalyticsUtils with the
 * push type, id and raw title.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.MessageEntity;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;

class UserCenterMessageGroupClickListener implements View.OnClickListener {
    final UserCenterMessageGroupAdapter adapter;
    final MessageEntity entity;

    UserCenterMessageGroupClickListener(UserCenterMessageGroupAdapter adapter, MessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String title = entity.getTitle();
        MessageEntity.DescEntity descEntity = adapter.parseDesc(entity);
        String message = null != descEntity ? descEntity.title : title;
        MessageManager.openMessage(adapter.context, entity, message);
        AnalyticsUtils.trackViewMessage(entity.getPushType(), entity.getId(), entity.getTitle());
    }
}
