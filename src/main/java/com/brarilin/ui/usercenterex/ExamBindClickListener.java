/*
 * Records the analytics event "myreport" with action "exam_bind", then opens
 * MedicalRecordImportActivity with the extra "owner_type" set to 0, started from the owning
 * reports activity.
 */
package com.brarilin.ui.usercenterex;

import android.content.Intent;
import android.view.View;

import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;

class ExamBindClickListener implements View.OnClickListener {

    final UCenterOwnerReportsActivity activity;

    ExamBindClickListener(UCenterOwnerReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.onEventKeyValue(activity, "myreport", "action", "exam_bind");
        Intent intent = new Intent(activity, MedicalRecordImportActivity.class);
        intent.putExtra("owner_type", 0);
        activity.startActivity(intent);
    }
}
