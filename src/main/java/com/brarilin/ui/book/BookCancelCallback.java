/*
 * Handles the reply to cancelling a booking from the detail screen. On a successful parsed result
 * it posts three events on the EventBus and finishes the detail screen. When the activity's
 * cancelAgain flag is set, it also opens the booking-by-ID screen with the same checkup entity. A
 * server failure, an empty body, the failure callback and a network error each dismiss the loading
 * dialog and show the same cancel-failed toast.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.event.CheckupEvent;
import com.brarilin.event.CheckupStatusEvent;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

class BookCancelCallback implements NetCallback {
  final BookDetailActivity activity;

  BookCancelCallback(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)){
      BaseCommonResult common = new Gson().fromJson(result,BaseCommonResult.class);
      if (common.isSuccess()){
        // The three events are posted before the screen closes; CheckupEvent is built with true
        // here, while ModifyReserveCallback posts it with false.
        EventBus.getDefault().post(new CheckupEvent(true));
        EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
        EventBus.getDefault().post(new CheckupStatusEvent("",""));
        activity.finish();
        // finish() only marks the activity to close, so it can still start the next screen, which
        // receives the same checkupEntity.
        if (activity.cancelAgain){
          Intent intent = BookByIdNumActivity.newIntent(activity,activity.checkupEntity);
          activity.startActivity(intent);
        }
      }else{
        // These toasts use the application context rather than the activity.
        Toast.makeText(JJKApplication.getAppContext(),"取消失败",Toast.LENGTH_SHORT).show();
      }
    }else{
      Toast.makeText(JJKApplication.getAppContext(),"取消失败",Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(String result) {
    AppUtils.dismissLoadingDialog();
    Toast.makeText(JJKApplication.getAppContext(),"取消失败",Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onNetworkError() {
    AppUtils.dismissLoadingDialog();
    Toast.makeText(JJKApplication.getAppContext(),"取消失败",Toast.LENGTH_SHORT).show();
  }
}
