/*
 * Forwards a click on a bound view of the exception screen to the activity's JumpToIm handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImJumpClickListener extends DebouncingOnClickListener {
    final MedicalRecordExceptionActivity activity;
    final MedicalRecordExceptionActivity$$ViewBinder binder;

    ImJumpClickListener(MedicalRecordExceptionActivity$$ViewBinder binder, MedicalRecordExceptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this from onClick and suppresses a rapid repeat tap before
     * it arrives.
     */
    @Override
    public void doClick(View view) {
        activity.JumpToIm();
    }

}
