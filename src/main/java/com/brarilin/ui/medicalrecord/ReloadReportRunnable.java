/*
 * Does what RefreshReportRunnable does, then rebuilds the cover flow for currentMember as it
 * stands after selectMemberByFamilyId.
 */
package com.brarilin.ui.medicalrecord;

class ReloadReportRunnable implements Runnable {
    final CheckupReportActivity activity;

    ReloadReportRunnable(CheckupReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshReports();
        activity.selectMemberByFamilyId();
        activity.setupCoverFlow(activity.currentMember);
    }
}
