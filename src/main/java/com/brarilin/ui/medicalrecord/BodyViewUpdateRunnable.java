/*
 * Draws one report's basic checkup info, sex and body part on the activity's body view when run,
 * typically after the report has been chosen.
 */
package com.brarilin.ui.medicalrecord;

import com.brarilin.entity.CheckupReportEntity;

class BodyViewUpdateRunnable implements Runnable {
    final CheckupReportActivity activity;
    final CheckupReportEntity reportEntity;
    final String bodyPart;

    BodyViewUpdateRunnable(CheckupReportActivity activity, CheckupReportEntity reportEntity, String bodyPart) {
        this.activity = activity;
        this.reportEntity = reportEntity;
        this.bodyPart = bodyPart;
    }

    @Override
    public void run() {
        try {
            // The body view is drawn only while its tag still equals the selected member's family
            // user id, ignoring case, so a run queued for another member changes nothing; any
            // exception in the check or the draw is dropped and the view left as it was.
            if (activity.bodyView.getTag() instanceof String
                    && ((String) activity.bodyView.getTag()).equalsIgnoreCase(activity.currentMember.getFamilyUserId())) {

                activity.bodyView.showReport(reportEntity.getCheckUpBasicInfo(), reportEntity.getSex(), bodyPart);
            }

        } catch (Exception e) {
        }
    }
}
