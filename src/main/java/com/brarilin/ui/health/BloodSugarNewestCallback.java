/*
 * Handles the blood sugar screen's newest data power response by closing the loading dialog and
 * parsing the body. It then either shows the data or toasts the server's message. Only onSuccess
 * is overridden.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.DataPowerNewestEntity;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BloodSugarNewestCallback extends EmptyNetCallback {
  final BloodSugarActivity activity;

  BloodSugarNewestCallback(BloodSugarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // Dismissed before the empty check, so the dialog closes even for an empty response.
    AppUtils.dismissLoadingDialog();
    if(!TextUtils.isEmpty(response)) {
      Gson gson = new Gson();
      DataPowerNewestEntity.DataPowerNewestResultEntity result = gson.fromJson(response, DataPowerNewestEntity.DataPowerNewestResultEntity.class);
      if(result != null) {
        if(result.isSuccess()) {
          DataPowerNewestEntity newest = result.getJjk_result();
          if(newest != null) {
            this.activity.showDataPower(newest);
          }
        } else {
          AppUtils.showToast(this.activity.getApplicationContext(), result.jjk_resultMsg);
        }

      }
    }
  }
}
