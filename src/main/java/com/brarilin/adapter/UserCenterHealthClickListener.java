/*
 * Click handler that starts JJKActivity with the extra open_activity_key set to 0, then posts a
 * HealthFragment.HealthRefreshEvent on EventBus. The event carries the current login's
 * getOwnerOrLocalOwnerMenber member, requestType 30 and showLoading true. Both steps use the
 * adapter's context, reached through the ViewHolder1 holder.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.JJKActivity;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

class UserCenterHealthClickListener implements View.OnClickListener {
    final UserCenterMessageGroupAdapter.ViewHolder1 holder;

    UserCenterHealthClickListener(UserCenterMessageGroupAdapter.ViewHolder1 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, JJKActivity.class);
        intent.putExtra("open_activity_key", 0);
        holder.adapter.context.startActivity(intent);
        HealthFragment.HealthRefreshEvent event = new HealthFragment.HealthRefreshEvent();
        event.member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        event.requestType = 30;
        event.showLoading = true;
        EventBus.getDefault().post(event);
    }
}
