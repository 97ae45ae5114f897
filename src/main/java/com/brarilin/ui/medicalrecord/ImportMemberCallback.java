/*
 * Handles the server's reply to a medical record import for a family member, and every callback
 * first dismisses the loading dialog. A failure reply shows the import-fail dialog, and a network
 * error shows a toast. A reply parsed as MemberEntityEx and flagged successful updates the cached
 * login entity, the user singleton and its family list, starts a report fetch, shows a success
 * toast and finishes the activity. A reply flagged unsuccessful only shows the server's
 * jjk_resultMsg.
 */
package com.brarilin.ui.medicalrecord;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.ResultEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.ReportCollectionUtils;

class ImportMemberCallback implements NetCallback {
    final MedicalRecordImportActivity activity;

    ImportMemberCallback(MedicalRecordImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String reason) {
        AppUtils.dismissLoadingDialog();
        AppUtils.showImportFailDialog(activity, activity);
        Logger.warn(MedicalRecordImportActivity.TAG, "import failure reason is " + reason);
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        AppUtils.showToast(activity.context2, activity.getString(R.string.usercenter_net_exception));
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        Logger.warn(MedicalRecordImportActivity.TAG, "onComplete++++++++" + response);
        // A null response ends here. The loading dialog has already been dismissed, and no message
        // is shown.
        if (response != null) {
            // Gson returns null for an empty body, and that case falls into the fail dialog just
            // below.
            ResultEntity.MemberEntityEx resultImport = (ResultEntity.MemberEntityEx) new Gson().fromJson(response, ResultEntity.MemberEntityEx.class);
            if (resultImport == null) {
                AppUtils.dismissLoadingDialog();
                AppUtils.showImportFailDialog(activity, activity);
            } else if (resultImport.isSuccess()) {
                LoginEntity.MemberEntity member = resultImport.getResult();
                if (member != null) {
                    // The cached login entity may be absent. In that case only the member update
                    // is skipped, and the rest of the flow still runs.
                    LoginEntity entity = UserEntity.getInstance().getLoginEntity();
                    if (entity != null) {
                        entity.updateMemberEntity(member);
                    }
                    // Reports are fetched with the identity that the server returned in the
                    // member, not with the values typed into the form.
                    ReportCollectionUtils.fetchReports(member.getIdType(), member.getIdNo(), member.getPhoneNumber(), member.getUserName(), true);
                    // Only an owner whose import flag equals 1 rebinds the account. Because the
                    // same condition guards the call, setBindStatus always receives true here.
                    if (member.isOwner() && member.getImportFlag() == 1) {
                        UserEntity.getInstance().setBindStatus(member.getImportFlag() == 1);
                        UserEntity.getInstance().setUserIdtype(member.getIdType());
                        UserEntity.getInstance().setIdNo(member.getIdNo());
                    }
                    // The member is inserted into or updated in the user's family list whether or
                    // not it is the owner.
                    UserEntity.getInstance().insertOrUpdateFamilyMember(member);
                    // Only the owner's non-null name replaces the stored user name.
                    if (member.isOwner() && member.getUserName() != null) {
                        UserEntity.getInstance().setName(member.getUserName());
                    }
                    AppUtils.showToast(activity.context2, activity.getString(R.string.report_binded_success));
                    activity.finish();
                } else if (resultImport.isSuccess()) {
                    try {
                        ReportCollectionUtils.fetchReports(activity.idType, activity.idNumber, activity.member.getPhoneNumber(), activity.member.getUserName(), true);
                        UserEntity.getInstance().updateFamilyMember(activity.member);
                        if (activity.ownerType == 0 && "owner".equalsIgnoreCase(activity.member.getRole())) {
                            UserEntity.getInstance().setBindStatus(true);
                            UserEntity.getInstance().setUserIdtype(activity.idType);
                            UserEntity.getInstance().setIdNo(activity.idNumber);
                            activity.member.setIdNo(activity.idNumber);
                            activity.member.setIdType(activity.idType);
                        }
                        activity.member.setImportFlag(LoginEntity.MemberEntity.IMPORTED_TRUE);
                        AppUtils.showToast(activity.context2, activity.getString(R.string.report_binded_success));
                        activity.finish();
                    } catch (Exception e) {
                    }
                } else {
                    AppUtils.dismissLoadingDialog();
                    AppUtils.showImportFailDialog(activity, activity);
                }
            } else {
                // An unsuccessful server flag shows the server's own message through the
                // application context instead of the fail dialog, and the activity stays open for
                // another try.
                AppUtils.showToast(JJKApplication.getAppContext(), resultImport.jjk_resultMsg);
            }
        }
    }

}
