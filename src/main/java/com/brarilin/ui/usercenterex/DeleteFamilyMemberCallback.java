/*
 * Handles the reply to the unbind request sent by DeleteFamilyMemberConfirmListener. On success it
 * removes the member locally, posts an empty MemberHolder on the EventBus, and finishes the
 * fragment's activity with RESULT_OK. On failure it dismisses the loading dialog and shows a
 * toast.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.usercenter.MemberHolder;

import io.rong.eventbus.EventBus;

class DeleteFamilyMemberCallback implements NetCallback {

    final DeleteFamilyMemberConfirmListener listener;

    DeleteFamilyMemberCallback(DeleteFamilyMemberConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
        AppUtils.dismissLoadingDialog();
        // The member deleted is the one shown in the fragment that confirmed the dialog, matched
        // by its family id.
        UserEntity.getInstance().deleteFamilyMemberByFamilyId(listener.fragment.member.getFamilyId());

        // notify listeners that the member was removed
        MemberHolder holder = new MemberHolder();
        // A null member in the holder is how subscribers can tell this removal apart from the add
        // path, which posts the saved entity.
        holder.setMember(null);
        EventBus.getDefault().post(holder);

        // set the result, and get out
        listener.fragment.getActivity().setResult(Activity.RESULT_OK);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onFailure(String data) {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(JJKApplication.getAppContext(), listener.fragment.getString(R.string.user_center_family_unbinded_fail));
    }

    @Override
    public void onNetworkError() {
        // On a network error only the dialog is dismissed; no toast is shown.
        AppUtils.dismissLoadingDialog();
    }
}
