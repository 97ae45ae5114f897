/*
 * Click handler that starts the activity whose intent UserCenterMyConsultActivity.newIntent builds
 * from the adapter's context, launching it from that same context.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.ui.usercenter.UserCenterMyConsultActivity;

/**
 * Description:我的->点击我的咨询
 */
class UserCenterConsultClickListener implements View.OnClickListener {
    final UserCenterMessageAdapter adapter;

    UserCenterConsultClickListener(UserCenterMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = UserCenterMyConsultActivity.newIntent(adapter.context);
        adapter.context.startActivity(intent);
    }
}
