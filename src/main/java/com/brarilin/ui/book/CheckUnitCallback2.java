/*
 * Handles the reply to the check-unit request from the set-meal selection screen. A non-empty body
 * is parsed with Gson. If the server reports success and a result list is present, a success event
 * is logged and the list goes to openNextPage. Otherwise a fail event is logged and the server
 * message is toasted. The failure and network-error callbacks only dismiss the loading dialog.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

class CheckUnitCallback2 implements NetCallback {
  final BookSelectCheckupSetmealActivity activity;

  CheckUnitCallback2(BookSelectCheckupSetmealActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    if (!TextUtils.isEmpty(result)){
      AppUtils.dismissLoadingDialog();
      CheckUnitEntity.CheckUnitItemResult bean =
              new Gson().fromJson(result, CheckUnitEntity.CheckUnitItemResult.class);
      //成功
      if (bean.isSuccess() && bean.getJjk_result() != null){
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_writeGroup","state","success");
        List<CheckUnitEntity> results = bean.getJjk_result();
        activity.openNextPage(results);
      }else{
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_writeGroup","state","fail");
        AppUtils.showToast(activity,bean.jjk_resultMsg);
      }
    }
  }

  @Override
  public void onFailure(String result) {
    AppUtils.dismissLoadingDialog();
  }

  @Override
  public void onNetworkError() {
    AppUtils.dismissLoadingDialog();
  }
}
