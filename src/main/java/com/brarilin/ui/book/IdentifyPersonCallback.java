/*
 * Handles the reply to the identify-step person lookup from the scan-code screen, following the
 * barcode callback's flow with its own analytics key and error view. On success with at least one
 * entry, the entered code becomes the booking's check user name and the checkup info screen opens.
 * A server failure fills and shows wrong2Txt, and a missing list or an empty body shows a toast.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.brarilin.entity.BookPersonInfoEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * 提交成功
 */
class IdentifyPersonCallback implements NetCallback {
  final BookScanCodeActivity activity;
  final String code;

  IdentifyPersonCallback(BookScanCodeActivity activity, String code) {
    this.activity = activity;
    this.code = code;
  }

  @Override
  public void onSuccess(String result) {
    // The loading dialog is dismissed before the body is checked.
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)){
      BookPersonInfoEntity.BookPersonInfoResult common =
              new Gson().fromJson(result,BookPersonInfoEntity.BookPersonInfoResult.class);
      if (common.isSuccess()){
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_identify","state","success");
        //请求成功
        if (common.getJjk_result() != null && common.getJjk_result().size() > 0){
          List<BookPersonInfoEntity> list = common.getJjk_result();
          // Set before the intent is built, so the booking info handed over already carries the
          // code.
          activity.bookInfo.setCheckUserName(code);
          Intent intent = BookCheckupInfoActivity.createIntent(activity,list,activity.bookInfo);
          activity.startActivity(intent);
        }else{
          //获取不到信息
          AppUtils.showToast(activity,"未获取到个人体检信息");
        }

      }else{
        //请求成功 但是获取失败
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_identify","state","fail");
        // The text is set before the view is shown; ScanCodeTextWatcher hides it on the next edit
        // while code mode is off.
        activity.wrong2Txt.setText(common.jjk_resultMsg);
        activity.wrong2Txt.setVisibility(View.VISIBLE);
      }
    }else{
      // An empty body gets the same toast as an empty or missing result list.
      AppUtils.showToast(activity,"未获取到个人体检信息");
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
