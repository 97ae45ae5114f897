/*
 * Handles the reply to changing an existing reservation from the date-picker screen. A successful
 * parsed result posts a CheckupEvent built with false, shows a long success toast and calls
 * finishModify. A server failure shows the server message and an empty body shows a fixed failure
 * text, both as long toasts. The failure and network-error callbacks show a short network-error
 * toast.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.event.CheckupEvent;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import io.rong.eventbus.EventBus;

/**
 * 修改预约回调
 */
class ModifyReserveCallback implements NetCallback {
  final BookSelectDateActivity activity;

  ModifyReserveCallback(BookSelectDateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)) {
      BaseCommonResult common = new Gson().fromJson(result,BaseCommonResult.class);
      if (common.isSuccess()){
        EventBus.getDefault().post(new CheckupEvent(false));
        AppUtils.showToastWithDuration(activity,"修改预约成功", Toast.LENGTH_LONG);

        activity.finishModify();
      }else{
        //修改预约失败
        AppUtils.showToastWithDuration(activity,common.jjk_resultMsg, Toast.LENGTH_LONG);
      }
    }else{
      AppUtils.showToastWithDuration(activity,"修改预约失败", Toast.LENGTH_LONG);
    }

  }

  @Override
  public void onFailure(String result) {
    AppUtils.dismissLoadingDialog();
    AppUtils.showToast(activity,"网络错误");
  }

  @Override
  public void onNetworkError() {
    AppUtils.dismissLoadingDialog();
    AppUtils.showToast(activity,"网络错误");
  }
}
