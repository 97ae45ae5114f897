/*
 * Forwards a click on a bound view of the report download screen to the activity's getReport
 * method.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportGetClickListener extends DebouncingOnClickListener {
    final ReportDownloadActivity activity;
    final ReportDownloadActivity$$ViewBinder binder;

    ReportGetClickListener(ReportDownloadActivity$$ViewBinder binder, ReportDownloadActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick, which drops a rapid second tap before
     * it starts another report request.
     */
    @Override
    public void doClick(View view) {
        activity.getReport();
    }

}
