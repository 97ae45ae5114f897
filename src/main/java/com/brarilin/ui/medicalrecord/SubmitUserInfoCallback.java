/*
 * Handles the reply to submitting the user's basic profile from the health data fragment, and
 * every outcome dismisses the loading dialog. On a successful reply, the cached login entity takes
 * the submitted name, sex, marital flag and birthday and is stored back, and a hosting
 * HealthDataActivity switches to its result fragment. An unsuccessful reply shows the server's
 * message in a toast.
 */
package com.brarilin.ui.medicalrecord;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class SubmitUserInfoCallback implements NetCallback {
    final HealthDataSubmitFragment fragment;

    SubmitUserInfoCallback(HealthDataSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String reason) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        // A null or empty body ends here quietly, once the dialog has been dismissed.
        if (!TextUtils.isEmpty(response)) {
            BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
            if (result.isSuccess()) {
                LoginEntity loginEntity = UserEntity.getInstance().getLoginEntity();
                // The values come from reqData, the request as it was sent, not from the reply, so
                // the cache matches what was submitted.
                loginEntity.setUserName(fragment.reqData.name);
                loginEntity.setSex(fragment.reqData.sex);
                loginEntity.setIsMarry(fragment.reqData.isMarry);
                loginEntity.setBirthday(fragment.reqData.birthday);
                UserEntity.getInstance().setLoginEntity(loginEntity);
                // The switch happens only when the host is HealthDataActivity. Any other host, or
                // a detached fragment whose activity is null, stays on the current screen.
                if (fragment.getActivity() instanceof HealthDataActivity) {
                    ((HealthDataActivity) fragment.getActivity()).showResultFragment();
                }
            } else {
                AppUtils.showToast(fragment.getActivity(), result.jjk_resultMsg);
            }
        }
    }

}
