/*
 * Handles the server reply to a blood pressure submission for RecordBloodPressActivity. Every
 * outcome first dismisses the loading dialog. A non-empty reply is parsed from JSON. A failed
 * result shows the server message and keeps the screen open. A successful result stores any
 * returned record through BloodPressDao, posts a RecordEvent of type "pressure" and then a
 * HealthRefreshEvent, shows a success toast and closes the activity.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.health.BloodPressResultEntity;
import com.brarilin.middleware.database.BloodPressDao;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

class BloodPressSubmitCallback implements NetCallback{
    final RecordBloodPressActivity activity;

    BloodPressSubmitCallback(RecordBloodPressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            BloodPressResultEntity resultEntity = gson.fromJson(response, BloodPressResultEntity.class);
            // Returning here on a server-side failure means nothing is stored and no refresh
            // events are sent, so the user can retry from the same screen.
            if(!resultEntity.isSuccess()) {
                AppUtils.showToast(activity, resultEntity.jjk_resultMsg);
                return;
            }

            BloodPressEntity pressEntity = resultEntity.getJjk_result();
            if(pressEntity!=null){
                BloodPressDao.getInstance().insert(pressEntity);
            }

            //保存成功后，发送选择后的结果给其他页面，通知刷新
            RecordEvent event = new RecordEvent();
            event.type = "pressure";
            EventBus.getDefault().post(event);
            EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
            AppUtils.showToastResource(activity, R.string.submit_success);
            activity.finish();
        }

    }

    @Override
    public void onFailure(String body) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
