/*
 * Handles the reply to the verification-code request sent from UCenterVerifyPhoneActivity. On
 * success it starts the activity's VerifyCodeTimer on the get-code button, creating the timer only
 * the first time. On failure it passes the server's message and code to handleError, or shows a
 * network-exception toast when the body is empty or not valid JSON.
 */
package com.brarilin.ui.usercenterex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

//------------------------------------------------------------------
// get verify code callback
class GetVcodeCallback implements NetCallback {

    //============= variable definition start here

    // the parent activity
    final UCenterVerifyPhoneActivity activity;

    //============= variable definition end here

    GetVcodeCallback(UCenterVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // The timer lives on the activity, so later successes restart the same instance and do not
        // create another one.
        if (activity.vcodeTimer == null) {
            activity.vcodeTimer = new BaseActivity.VerifyCodeTimer(activity.tvGetVcode,
                    AppConstants.expireDays * 1000, 1000L);
            activity.vcodeTimer.setBackgroundRes(R.drawable.shape_rect_black_btn_bg);
        }
        activity.vcodeTimer.start();
    }

    @Override
    public void onFailure(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // A body that is not valid JSON is printed and shown as a network exception.
                NetResultEntity entity = new Gson().fromJson(data, NetResultEntity.class);
                String msg = entity.getResultMsg();
                String code = entity.getResultCode();

                // The activity's handleError decides which message to show from the server's
                // result message and code.
                activity.handleError(activity, msg, code);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                AppUtils.showToast(activity, activity.getString(R.string.usercenter_net_exception));
            }
        } else {
            // A null or empty body gives the same toast as a network error.
            AppUtils.showToast(activity, activity.getString(R.string.usercenter_net_exception));
        }
    }

    @Override
    public void onNetworkError() {
        // send verify code fail
        AppUtils.showToast(activity, activity.getString(R.string.usercenter_net_exception));
    }
}
