/*
 * Calls CheckupReportActivity.bodySystemClick when its bound view is clicked, through
 * ButterKnife's DebouncingOnClickListener.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodySystemClickListener extends DebouncingOnClickListener {
    final CheckupReportActivity$$ViewBinder binder;
    final CheckupReportActivity activity;

    BodySystemClickListener(CheckupReportActivity$$ViewBinder binder,
                           CheckupReportActivity activity){
        this.binder=binder;
        this.activity= activity;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the debounce lets through; rapid repeats are dropped.
        activity.bodySystemClick();
    }
}
