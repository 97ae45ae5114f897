/*
 * Fetches bookable dates for the date-picker screen and hands them to the activity's calendar. A
 * non-empty reply is parsed with Gson. On success its result goes to bindCalendar; on a
 * server-side failure the server message is toasted and bindCalendar gets null. An empty body, the
 * failure callback or a network error only dismiss the loading dialog.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BookDateEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BookDateCallback implements NetCallback {
  final BookSelectDateActivity activity;

  BookDateCallback(BookSelectDateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    AppUtils.dismissLoadingDialog();
    if (!TextUtils.isEmpty(result)){
      AppUtils.dismissLoadingDialog();
      BookDateEntity.BookDateResult common =
              new Gson().fromJson(result,BookDateEntity.BookDateResult.class);
      if (common.isSuccess()){
        //请求成功
        BookDateEntity bookDateEntity = common.getJjk_result();
        activity.bindCalendar(bookDateEntity);
      }else{
        //请求成功 但是获取失败
        AppUtils.showToast(activity,common.jjk_resultMsg);
        // bindCalendar is still called, with null, so a success reply and a rejected reply both
        // reach it.
        activity.bindCalendar(null);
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
