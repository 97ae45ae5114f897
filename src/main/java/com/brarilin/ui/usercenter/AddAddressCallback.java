/*
 * Handles the server reply to adding an address: the body is parsed as a BaseCommonResult, a
 * failure shows its jjk_resultMsg as a short toast, and success closes the edit screen with result
 * code 1002.
 */
package com.brarilin.ui.usercenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

class AddAddressCallback extends EmptyNetCallback {
    final UserCenterAddressEditActivity activity;

    AddAddressCallback(UserCenterAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        BaseCommonResult result = gson.fromJson(response, BaseCommonResult.class);
        // Gson yields null for an empty body, so such a reply changes nothing on screen.
        if (result != null) {
            if (!result.isSuccess()) {
                Toast.makeText(activity.getApplicationContext(), result.jjk_resultMsg, Toast.LENGTH_SHORT).show();
            } else {
                activity.setResult(1002);
                activity.finish();
            }
        }
    }
}
