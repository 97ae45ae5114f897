/*
 * Calls CheckupReportActivity.doctorAdviceClick on a debounced click;
 * DetailDoctorAdviceClickListener does the same for the detail list activity.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorAdviceClickListener extends DebouncingOnClickListener {
    final CheckupReportActivity$$ViewBinder binder;
    final CheckupReportActivity activity;

    DoctorAdviceClickListener(CheckupReportActivity$$ViewBinder binder,
                                CheckupReportActivity activity){
        this.binder=binder;
        this.activity= activity;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the debounce lets through.
        activity.doctorAdviceClick();;
    }
}
