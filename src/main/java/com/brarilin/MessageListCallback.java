/*
 * Handles the message-list network reply for JJKActivity. A non-empty JSON body is parsed with
 * Gson. On a successful result, the shared static message list is replaced and the activity is
 * told to refresh it. Failures and network errors are ignored.
 */
package com.brarilin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.MessageEntity;
import com.brarilin.middleware.net.NetCallback;

class MessageListCallback implements NetCallback {
  final JJKActivity activity;

  MessageListCallback(JJKActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    if (!TextUtils.isEmpty(json)) {
      Gson gson = new Gson();
      MessageEntity.MessageEntityResult entityResult = gson.fromJson(
          json, MessageEntity.MessageEntityResult.class);

      if (entityResult.isSuccess()) {
        JJKActivity.messageList.clear();
        // The old list is emptied before the field is pointed at the new one, so any code still
        // holding the old list sees it empty.
        JJKActivity.messageList = entityResult.getJjk_result();

        activity.refreshMessageList();
      }
    }
  }

  @Override
  public void onFailure(String exceptionMessage) {
  }

  @Override
  public void onNetworkError() {
  }
}
