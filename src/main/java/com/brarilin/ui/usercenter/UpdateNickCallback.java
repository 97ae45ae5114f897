/*
 * Handles the reply to a nickname change, and every path dismisses the loading dialog first. A
 * success body whose "result" reads as "1" stores the text now in etNickname on the UserEntity
 * singleton, shows a confirmation toast and closes the screen; any other value shows a failure
 * toast. Server failures and network errors each show their own message.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateNickCallback implements NetCallback {

    final UsercenterChangeNickAct activity;

    UpdateNickCallback(UsercenterChangeNickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        // An empty body only dismisses the dialog and shows nothing.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jo = new JSONObject(response);

                // optString turns a numeric 1 into "1" and a missing key into "", so both 1 and
                // "1" count as success while a missing result counts as failure.
                if ("1".equalsIgnoreCase(jo.optString("result"))) {
                    UserEntity.getInstance().setUserNickname(activity.etNickname.getText().toString());
                    Toast.makeText(activity, activity.getString(R.string.user_center_updatenick), Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.user_center_updatenick_fail), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(activity, activity.getString(R.string.jjk_server_error));
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToastResource(activity, R.string.usercenter_net_exception);
    }
}
