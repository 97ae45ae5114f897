/*
 * Handles a network reply for QuestionGiftView. A non-empty body is parsed by Gson into a
 * StringCommonResult; on a successful result the view's giftEnabled flag is cleared, its red badge
 * hidden and message 0 sent to the view's handler. Null, empty or unsuccessful replies change
 * nothing.
 */
package com.brarilin.ui.customviews.enterprise;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

class QuestionGiftResponseCallback extends EmptyNetCallback {
  final QuestionGiftView view;

  QuestionGiftResponseCallback(QuestionGiftView view) {
    this.view = view;
  }

  @Override public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      BaseCommonResult.StringCommonResult result = new Gson().fromJson
              (response, BaseCommonResult.StringCommonResult.class);
      if (result.isSuccess()) {
        view.giftEnabled = false;
        view.enterpriseEventGiftRedView.setVisibility(View.INVISIBLE);
        view.handler.sendEmptyMessage(0);
      }
    }

  }
}
