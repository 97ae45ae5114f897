/*
 * Forwards a click on a bound view of the checkup report screen to the activity's popup-window
 * handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupReportPopupClickListener extends DebouncingOnClickListener {
    final CheckupReportActivity activity;
    final CheckupReportActivity$$ViewBinder binder;

    CheckupReportPopupClickListener(CheckupReportActivity$$ViewBinder binder, CheckupReportActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick, so a quick repeat tap is dropped
     * before it reaches onPopWindow.
     */
    @Override
    public void doClick(View view) {
        activity.onPopWindow();
    }

}
