/*
 * Parses a version-check reply with org.json. When its result flag is true, the nested versioninfo
 * string is parsed again as JSON to read the url, description and version. The check time is then
 * saved, and JJKActivity shows an update dialog with the description split into paragraphs.
 */
package com.brarilin;

import android.text.TextUtils;

import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback implements NetCallback {

  final JJKActivity activity;

  VersionCheckCallback(JJKActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject jsonObject = new JSONObject(json);
        // optBoolean yields false when the key is missing, so a reply without result does nothing.
        boolean result = jsonObject.optBoolean("result");

        if (result) {
          // When versioninfo is missing, optString gives an empty string, and new JSONObject on it
          // throws JSONException, which the catch below only prints.
          JSONObject versionJson = new JSONObject(jsonObject.optString("versioninfo"));
          String url = versionJson.optString("url");
          String description = versionJson.optString("description");
          String versionName = versionJson.optString("version");

          ConfigManager.getInstance().saveUpdateVersionDate(System.currentTimeMillis() + "");

          activity.showUpdateDialog(AppUtils.splitParagraphs(description), versionName, url);
        }

      } catch (JSONException e) {
        e.printStackTrace();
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
