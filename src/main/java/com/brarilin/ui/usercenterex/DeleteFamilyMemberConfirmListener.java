/*
 * Runs when the user confirms the unbind dialog. It shows a loading dialog, then sends the unbind
 * request with the fragment's member details. The reply goes to a DeleteFamilyMemberCallback,
 * which reaches the fragment back through this listener.
 */
package com.brarilin.ui.usercenterex;

import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.dialog.PopTipsDialog;

//------------------------------------------------------------------
// unbind family member confirm listener
class DeleteFamilyMemberConfirmListener implements PopTipsDialog.ConfirmListener {

    final UCenterFamilyMemberInfoFg fragment;

    DeleteFamilyMemberConfirmListener(UCenterFamilyMemberInfoFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        AppUtils.showLoadingDialog(fragment.getActivity(), fragment.getString(R.string.jjk_dialogue_loading_str));
        // Sends the member's family id, id number, id type, phone, sex and name in this order; the
        // callback gets this listener, not the fragment.
        ApiSender.getInstance().unbindIdentity(fragment.member.getFamilyId(),
                fragment.member.getIdNo(), fragment.member.getIdType(), fragment.member.getPhoneNumber(),
                fragment.member.getSex(), fragment.member.getUserName(),
                new DeleteFamilyMemberCallback(this));
    }
}
