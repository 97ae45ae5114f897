/*
 * Parses a network reply into a CommonResult with Gson and has PhotoActivity call uploadReport
 * only when parsing yields an object whose result flag is true; other replies are ignored.
 */
package com.brarilin.ui.photo;

import com.google.gson.Gson;
import com.brarilin.middleware.net.CommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

class PhotoDeleteResultCallback extends EmptyNetCallback {
  final PhotoActivity activity;

  PhotoDeleteResultCallback(PhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String responseString) {
    CommonResult result = new Gson().fromJson(responseString, CommonResult.class);
    if (result != null && result.result){
      activity.uploadReport();
    }
  }
}
