/*
 * Rebuilds the activity's cover flow for the holder's member, calling getMember only when run
 * executes rather than when the runnable is made.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.ui.usercenter.MemberHolder;

class ReportStatusRunnable implements Runnable {
    final CheckupReportActivity activity;
    final MemberHolder userCenterItem;

    ReportStatusRunnable(CheckupReportActivity activity, MemberHolder userCenterItem) {
        this.activity = activity;
        this.userCenterItem = userCenterItem;
    }

    @Override
    public void run() {
        activity.setupCoverFlow(userCenterItem.getMember());
    }
}
