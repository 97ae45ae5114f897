/*
 * Handles a news reply for JJKActivity by parsing the JSON with Gson. On success, it queues an
 * InfoDialog holding the result through DialogQueue. It extends EmptyNetCallback and overrides
 * only onSuccess.
 */
package com.brarilin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.NewsEntity;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.dialog.DialogQueue;
import com.brarilin.ui.dialog.InfoDialog;

class NewsResultCallback extends EmptyNetCallback {
  final JJKActivity activity;

  NewsResultCallback(JJKActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    if (!TextUtils.isEmpty(json)) {
      Gson gson = new Gson();
      NewsEntity.NewsResult entityResult = gson.fromJson(
          json, NewsEntity.NewsResult.class);

      if (entityResult.isSuccess()) {
        InfoDialog dialog = InfoDialog.newInstance(entityResult.getJjk_result());

        DialogQueue.getInstance().enqueue(activity, dialog);
      }

      // The current time in milliseconds is saved as a string for every non-empty reply, even when
      // the result is not a success.
      ConfigManager.getInstance().saveNewTime(System.currentTimeMillis() + "");
    }
  }
}
