/*
 * Calls CheckupReportActivity.analyseEntryClick on a debounced click; AnalyseEntryClickListener
 * routes its view to the same handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnalyseEntryTapListener extends DebouncingOnClickListener{
    final CheckupReportActivity$$ViewBinder binder;
    final CheckupReportActivity activity;

    AnalyseEntryTapListener(CheckupReportActivity$$ViewBinder binder,
                             CheckupReportActivity activity){
        this.binder=binder;
        this.activity= activity;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the debounce lets through; rapid repeats are dropped.
        activity.analyseEntryClick();
    }
}
