/*
 * Handles the server reply to updating an existing address. An unsuccessful BaseCommonResult shows
 * its jjk_resultMsg, and success closes the edit screen with result code 1004, distinct from the
 * 1002 used after adding.
 */
package com.brarilin.ui.usercenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

class UpdateAddressCallback extends EmptyNetCallback {
    final UserCenterAddressEditActivity activity;
    UpdateAddressCallback(UserCenterAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // 成功的消息解析
        Gson gson = new Gson();
        BaseCommonResult result = gson.fromJson(response, BaseCommonResult.class);
        // A null parse result, as from an empty body, leaves the screen open with no message.
        if (result != null) {
            if (!result.isSuccess()) {
                Toast.makeText(activity.getApplicationContext(), result.jjk_resultMsg, Toast.LENGTH_SHORT).show();
            } else {
                activity.setResult(1004);
                activity.finish();
            }
        }
    }
}
