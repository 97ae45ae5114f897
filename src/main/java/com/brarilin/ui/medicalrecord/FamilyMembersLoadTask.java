/*
 * Rebuilds the activity's family member list off the main thread and maps each member's cached
 * checkup reports by family id. It then dismisses the loading dialog on the main thread and runs
 * the caller's runnable. The list ends up as the owner first, the other non-owner members in their
 * original order, then an add placeholder. members, reportsByFamilyId and selectedIndex are
 * written here and are meant to be read once the runnable runs.
 */
package com.brarilin.ui.medicalrecord;

import android.os.AsyncTask;

import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.utils.AppUtils;

import java.util.Iterator;
import java.util.List;

class FamilyMembersLoadTask extends AsyncTask<Void, Integer, String> {
    final CheckupReportActivity activity;
    final Runnable runnable;

    FamilyMembersLoadTask(CheckupReportActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    protected String doInBackground(Void... params) {
        activity.members.clear();
        activity.members.addAll(UserEntity.getInstance().getFamilyMembers());

        // Owners are removed here so the owner appears once, at index 0, taken from
        // getOwnerOrLocalOwnerMenber.
        for (Iterator<LoginEntity.MemberEntity> it = activity.members.iterator(); it.hasNext(); ) {
            LoginEntity.MemberEntity member = it.next();
            if (member.isOwner()) {
                it.remove();
            }
        }

        LoginEntity.MemberEntity ownerEntity = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();

        activity.members.add(0, ownerEntity);

        // 添加 +
        if (activity.members.size() > 0) {
            LoginEntity.MemberEntity entityAdd = new LoginEntity.MemberEntity();
            entityAdd.setFamilyId(LoginEntity.MemberEntity.ID_ADD_HOLDER);
            entityAdd.setFamilyUserId(LoginEntity.MemberEntity.ID_ADD_HOLDER);
            activity.members.add(entityAdd);
        }

        // init reports
        for (int i = 0; i < activity.members.size(); i++) {
            LoginEntity.MemberEntity member = activity.members.get(i);
            // Reports are looked up by id type and number and keyed by family id; a later member
            // with the same family id overwrites the earlier entry.
            List<CheckupReportEntity> reports = CheckupReportCache.getInstance(activity).findByIdCard(member.getIdType(), member.getIdNo());
            activity.reportsByFamilyId.put(member.getFamilyId(), reports);

            // Key "0" also receives the reports of each owner or local owner met, so the owner's
            // list can be found without knowing its family id.
            if (member.isOwnerLocal() || member.isOwner()) {
                activity.reportsByFamilyId.put("0", reports);
            }
            // selectedIndex becomes the last index whose family id matches activity.familyId,
            // ignoring case, e.g. 2 if the third member matches; with no match it keeps its
            // earlier value.
            if (member.getFamilyId().equalsIgnoreCase(activity.familyId)) {
                activity.selectedIndex = i;
            }
        }

        // The empty string carries no data; onPostExecute only passes it along.
        return "";
    }

    @Override
    protected void onPostExecute(String aVoid) {
        finishLoading(aVoid);
    }

    /**
     * Called from onPostExecute, after doInBackground has filled the shared fields, so the
     * runnable can read them.
     */
    protected void finishLoading(String aVoid) {
        AppUtils.dismissLoadingDialog();
        runnable.run();
    }
}
