/*
 * Parses a blood pressure list response, hands it to the activity and caches the raw JSON per
 * user. The week cache is used when listType is 0 and the month cache for any other value.
 * Failures are only logged.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.BloodPressListResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.Logger;

class BloodPressListCallback implements NetCallback {
  final BloodPressActivity activity;
  final int listType;

  BloodPressListCallback(BloodPressActivity activity, int listType) {
    this.activity = activity;
    this.listType = listType;
  }

  @Override
  public void onSuccess(String response) {
    if(!TextUtils.isEmpty(response)) {
      Gson gson = new Gson();
      BloodPressListResultEntity result = gson.fromJson(response, BloodPressListResultEntity.class);
      // Called before the null check, so fillRecords may receive null; only a non-null result is
      // cached.
      this.activity.fillRecords(result, this.listType);
      if(result != null) {
        if(this.listType == 0) {
          // The unparsed response string is stored, not the parsed entity.
          ConfigManager.getInstance().saveBloodPressureWeek(this.activity.userId, response);
        } else {
          ConfigManager.getInstance().saveBloodPressureMonth(this.activity.userId, response);
        }
      }

    }
  }

  @Override
  public void onFailure(String message) {
    Logger.warn(this.activity.tag, "+++onFailure++++" + message);
  }

  @Override
  public void onNetworkError() {
    Logger.warn(this.activity.tag, "+++onException++++");
  }
}
