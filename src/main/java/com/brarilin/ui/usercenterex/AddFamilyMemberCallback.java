/*
 * Handles the server's reply to a request that adds or edits a family member for the fragment held
 * here. On success the JSON body becomes a MemberEntity, which is stored through UserEntity,
 * posted on the default EventBus inside a MemberHolder, and returned as the activity result before
 * the activity finishes. On failure a generic toast is shown, and a second one for two known
 * result codes. Both success and failure clear UserCenterHeaderImgActivity's cached file when its
 * setupList() is non-null.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.net.NetErrorCodes;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.usercenter.UserCenterHeaderImgActivity;

import io.rong.eventbus.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//------------------------------------------------------------------
// add family member callback
class AddFamilyMemberCallback implements NetCallback {

    // the fragment which starts this
    final UCenterFamilyEditFg fragment;

    /**
     * Keeps the fragment only to reach its tag, its strings and its host activity; getActivity()
     * is read each time a callback runs.
     */
    AddFamilyMemberCallback(UCenterFamilyEditFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        Logger.warn(fragment.tag, "add successfully string is" + data);
        // A null body skips everything below, including the dialog dismissal, the stored member
        // and the activity result.
        if (data != null) {
            try {
                // Parse errors are caught below, where the loading dialog is dismissed and a failure
                // toast is shown; nothing is stored and the activity stays open.
                LoginEntity.MemberEntity entity = new Gson().fromJson(data, LoginEntity.MemberEntity.class);

                // if we success, then insert or update the member locally
                UserEntity.getInstance().insertOrUpdateFamilyMember(entity);

                // clear the cached header image
                if (UserCenterHeaderImgActivity.setupList() != null)
                    UserCenterHeaderImgActivity.setCacheFile((File) null);

                // update the UI
                Intent intent = new Intent();
                // The activity that started this screen gets the saved member back from this extra
                // in its result Intent.
                intent.putExtra(LoginEntity.MemberEntity.MEMBER_EDIT, entity);

                MemberHolder holder = new MemberHolder();
                holder.setMember(entity);
                // Subscribers to MemberHolder receive the same entity that goes into the result,
                // so both routes carry identical data.
                EventBus.getDefault().post(holder);

                // The result must be set before finish() for Android to deliver it to the starting
                // activity.
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);

                AppUtils.dismissLoadingDialog();
                fragment.getActivity().finish();

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                AppUtils.dismissLoadingDialog();
                AppUtils.showToastResource(fragment.getActivity(), R.string.user_center_fail_addmember);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.dismissLoadingDialog();
                AppUtils.showToastResource(fragment.getActivity(), R.string.user_center_fail_addmember);
            }
        }
    }

    @Override
    public void onFailure(String data) {
        AppUtils.dismissLoadingDialog();
        // This generic toast is shown on every failure; the code checks below may show a second,
        // more specific one.
        AppUtils.showToast(null, fragment.getString(R.string.user_center_fail_addmember));

        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                // optString returns an empty string when resultCode is absent, so such a body
                // matches neither code below and only the generic toast appears.
                String resultCode = json.optString("resultCode");

                if (resultCode != null && resultCode.equalsIgnoreCase(NetErrorCodes.ERROR_VCODE_LENGTH)) {
                    AppUtils.showToast(null, fragment.getString(R.string.user_center_family_already_bounded));
                } else if (resultCode != null && resultCode.equalsIgnoreCase(NetErrorCodes.ERROR_WRONG_VCODE)) {
                    AppUtils.showToast(null, fragment.getString(R.string.usercenter_token_wrong));
                }

            } catch (JSONException e) {
                // A body that is not JSON is only printed, because the generic toast has already
                // been shown.
                e.printStackTrace();
            }
        }

        // if we get failure return value, we should make the backup file empty again
        if (UserCenterHeaderImgActivity.setupList() != null)
            UserCenterHeaderImgActivity.setCacheFile((File) null);

        Logger.warn(fragment.tag, "the failure reason is " + data);
    }

    @Override
    public void onNetworkError() {
        // Unlike onFailure, it leaves the cached header image untouched.
        AppUtils.dismissLoadingDialog();
        Logger.warn(fragment.tag, "exceptinon happened ");
    }
}
