/*
 * Calls CheckupReportDetailListActivity.doctorAdviceClick on a debounced click;
 * DoctorAdviceClickListener does the same for CheckupReportActivity.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailDoctorAdviceClickListener extends DebouncingOnClickListener {
    final CheckupReportDetailListActivity$$ViewBinder binder;
    final CheckupReportDetailListActivity activity;

    DetailDoctorAdviceClickListener(CheckupReportDetailListActivity$$ViewBinder binder,
                                CheckupReportDetailListActivity activity){
        this.binder=binder;
        this.activity= activity;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the debounce lets through; rapid repeats are dropped.
        activity.doctorAdviceClick();
    }
}
