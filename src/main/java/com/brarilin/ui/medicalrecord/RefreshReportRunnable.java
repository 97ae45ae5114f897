/*
 * Runs refreshReports and then selectMemberByFamilyId on the activity, in that order, each time it
 * runs.
 */
package com.brarilin.ui.medicalrecord;

class RefreshReportRunnable implements Runnable {
    final CheckupReportActivity activity;

    RefreshReportRunnable(CheckupReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshReports();
        activity.selectMemberByFamilyId();
    }
}
