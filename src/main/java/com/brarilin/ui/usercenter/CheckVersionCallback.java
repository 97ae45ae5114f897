/*
 * Reacts to a version-check reply for the settings screen. A true "result" flag means an update
 * exists: its "versioninfo" string is parsed again as JSON, stored on the activity and shown
 * through showUpdateDialog, while false means the app is current. The silent flag suppresses every
 * dialog and toast, so a silent check can only end by printing a JSON error.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.brarilin.R;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CheckVersionCallback implements NetCallback {


    final UserCenterSettingActivity activity;
    /**
     * When true, no path in this callback touches the UI.
     */
    final boolean silent;

    CheckVersionCallback(UserCenterSettingActivity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jo = new JSONObject(response);

                if (jo.optBoolean("result")) {
                    if (!silent) {
                        // versioninfo is read as a string and parsed a second time, so it must
                        // hold JSON text; a missing key gives an empty string, and parsing that
                        // throws JSONException.
                        JSONObject updateInfo = new JSONObject(jo.optString("versioninfo"));
                        activity.updateTitle = updateInfo.optString("url");
                        activity.updateContent = updateInfo.optString("description");
                        String ver = updateInfo.optString("version");
                        activity.showUpdateDialog(
                                AppUtils.splitParagraphs(activity.updateContent),
                                ver, activity.updateTitle);
                    }
                } else {
                    if (!silent) {
                        Toast.makeText(activity, activity.getString(R.string.user_center_latestversion), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String response) {
        if (!silent)
            Toast.makeText(activity, activity.getString(R.string.sever_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        if (!silent)
            Toast.makeText(activity, activity.getString(R.string.usercenter_wrong_network), Toast.LENGTH_SHORT).show();
    }
}
