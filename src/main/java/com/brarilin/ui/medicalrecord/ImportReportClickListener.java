package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click: a repeat tap before the library re-enables clicks never reaches onImportReport.
 */
class ImportReportClickListener extends DebouncingOnClickListener{
    final CheckupReportActivity$$ViewBinder binder;
    final CheckupReportActivity activity;

    ImportReportClickListener(CheckupReportActivity$$ViewBinder binder,
                              CheckupReportActivity activity){
        this.binder=binder;
        this.activity= activity;
    }

    @Override
    public void doClick(View v) {
        activity.onImportReport();
    }
}
