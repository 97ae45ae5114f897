/*
 * Parses a blood sugar list response, passes it to the activity and caches the raw JSON per user.
 * The week cache is used when listType is 0 and the month cache otherwise.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.BloodSugarListResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.ConfigManager;

class BloodSugarListCallback implements NetCallback {
  final BloodSugarActivity activity;
  final int listType;

  BloodSugarListCallback(BloodSugarActivity activity, int listType) {
    this.activity = activity;
    this.listType = listType;
  }

  @Override
  public void onSuccess(String response) {
    if(!TextUtils.isEmpty(response)) {
      Gson gson = new Gson();
      BloodSugarListResultEntity result = gson.fromJson(response, BloodSugarListResultEntity.class);
      // fillRecords runs even when parsing yields null; only a non-null result is cached.
      this.activity.fillRecords(result, this.listType);
      if(result != null) {
        if(this.listType == 0) {
          ConfigManager.getInstance().saveBloodSugarWeek(this.activity.userId, response);
        } else {
          ConfigManager.getInstance().saveBloodSugarMonth(this.activity.userId, response);
        }
      }

    }
  }

  /**
   * Failures and network errors are ignored, with no logging and no call to the activity.
   */
  @Override
  public void onFailure(String message) {
  }

  @Override
  public void onNetworkError() {
  }
}
