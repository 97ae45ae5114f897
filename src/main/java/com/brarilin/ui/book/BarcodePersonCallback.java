/*
 * Handles the server's reply to a barcode person lookup started from the scan-code screen. A
 * non-empty body is parsed with Gson. If the server reports success and the list has at least one
 * entry, the scanned code is stored as the check user name on the activity's booking info, and
 * both are handed to the checkup info screen. A server-side failure puts the server message into
 * wrongTxt. A missing list or an empty body shows a toast, and the failure and network-error
 * callbacks only dismiss the loading dialog.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BookPersonInfoEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * 条形码提交信息
 */
class BarcodePersonCallback implements NetCallback {
  final BookScanCodeActivity activity;
  /**
   * The code this lookup was made for; it is written into the booking info only after a success
   * reply with entries.
   */
  final String code;

  BarcodePersonCallback(BookScanCodeActivity activity, String code) {
    this.activity = activity;
    this.code = code;
  }

  @Override
  public void onSuccess(String result) {
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)){
      AppUtils.dismissLoadingDialog();
      BookPersonInfoEntity.BookPersonInfoResult common =
              new Gson().fromJson(result,BookPersonInfoEntity.BookPersonInfoResult.class);
      if (common.isSuccess()){
        // Success is logged as soon as the server flag is set, even if the list that follows turns
        // out to be empty.
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_barCode","state","success");
        //请求成功
        if (common.getJjk_result() != null && common.getJjk_result().size() > 0){
          List<BookPersonInfoEntity> list = common.getJjk_result();
          // Set before the intent is built, so the bookInfo handed to createIntent already carries
          // the code.
          activity.bookInfo.setCheckUserName(code);
          Intent intent = BookCheckupInfoActivity.createIntent(activity,list,activity.bookInfo);
          activity.startActivity(intent);
        }else{
          //获取不到信息
          Toast.makeText(activity,"未获取到信息",Toast.LENGTH_SHORT).show();
        }

      }else{
        //请求成功 但是获取失败
        AnalyticsUtils.onEventKeyValue(activity
                ,"test_reserve_step_barCode","state","fail");
        // ScanCodeTextWatcher hides this view again on the next edit while the activity is in code
        // mode.
        activity.wrongTxt.setVisibility(View.VISIBLE);
        activity.wrongTxt.setText(common.jjk_resultMsg);
      }
    }else {
      //请求失败
      Toast.makeText(activity,"获取信息失败",Toast.LENGTH_SHORT).show();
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
