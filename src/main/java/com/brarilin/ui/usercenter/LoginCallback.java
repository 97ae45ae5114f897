/*
 * Handles the login request's reply, and every path first dismisses the loading dialog. A success
 * body is parsed as a LoginEntity and passed to UserLoginHelper.saveLogin with the activity's
 * phone and vcode and a ReloadRunnable tied to this callback. A failure body is mapped to a string
 * resource by ErrorMessageResolver and shown as a toast, and a network error shows a fixed
 * message.
 */
package com.brarilin.ui.usercenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ErrorMessageResolver;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

class LoginCallback implements NetCallback {

    final UserCenterLoginActivity activity;

    LoginCallback(UserCenterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        Logger.warn("UserCenterLoginActivity", "the result string is " + response);
        Gson gson = new Gson();
        // Logs the singleton user's id and pedometer address as they stand before the new login is
        // saved.
        Logger.warn("UserEntity",
                "userid: " + UserEntity.getInstance().getUserId() +
                        "address: " + UserEntity.getInstance().getPedometerAddress());
        LoginEntity resEntity = gson.fromJson(response, LoginEntity.class);
        UserLoginHelper.saveLogin(resEntity, activity.phone, activity.vcode, new ReloadRunnable(this));
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
        int errorResId = ErrorMessageResolver.getErrorResIdFromJson(response);
        AppUtils.showToastResource(activity, errorResId);
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        Toast.makeText(activity.context3, activity.getString(R.string.usercenter_net_exception), Toast.LENGTH_SHORT).show();
    }
}
