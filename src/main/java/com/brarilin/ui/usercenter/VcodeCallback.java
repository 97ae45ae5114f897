/*
 * Handles the reply to a verification code request on the login screen. Success starts a countdown
 * on the get-code view, creating the timer once and restarting that same one later. A failure body
 * is parsed as a NetResultEntity and passed to handleError, and an empty or malformed body, like a
 * network error, shows the generic network toast.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

class VcodeCallback implements NetCallback {
    final UserCenterLoginActivity activity;

    VcodeCallback(UserCenterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (activity.verifyTimer == null) {
            // The timer gets expireDays * 1000 and a 1000 ms step; for an expireDays of 60, the
            // arguments are 60000 and 1000.
            activity.verifyTimer = new BaseActivity.VerifyCodeTimer(activity.tvGetVcode,
                    AppConstants.expireDays * 1000, 1000L);
        }
        // start() runs on every success, including when the timer already existed.
        activity.verifyTimer.start();
    }

    @Override
    public void onFailure(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                Gson gson = new Gson();
                NetResultEntity entity = gson.fromJson(response, NetResultEntity.class);
                String resultMsg = entity.getResultMsg();
                String resultCode = entity.getResultCode();
                activity.handleError(activity.context3, resultMsg, resultCode);
            } catch (JsonSyntaxException e) {
                // A malformed failure body is logged and the generic network toast is shown.
                e.printStackTrace();
                AppUtils.showToast(activity.context3, activity.getString(R.string.usercenter_net_exception));
            }
        } else {
            AppUtils.showToast(activity.context3, activity.getString(R.string.usercenter_net_exception));
        }
    }

    @Override
    public void onNetworkError() {
        AppUtils.showToast(activity.context3, activity.getString(R.string.usercenter_net_exception));
    }
}
