/*
 * Loads checkup details for the booking detail screen. When the parsed reply reports success and
 * carries a result, that result becomes the activity's checkupEntity and bindData is called;
 * otherwise the screen is left unchanged.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BookCheckupCallback implements NetCallback {
  final BookDetailActivity activity;

  BookCheckupCallback(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    // The dialog is dismissed first; on an empty body nothing else runs.
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)){
      BookCheckupEntity.BookCheckupResult common =
          new Gson().fromJson(result,BookCheckupEntity.BookCheckupResult.class);
      if (common.isSuccess() && common.getJjk_result() != null){
        // Stored before bindData runs; the order button listener later reads its order type from
        // this same field.
        activity.checkupEntity = common.getJjk_result();
        activity.bindData();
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
