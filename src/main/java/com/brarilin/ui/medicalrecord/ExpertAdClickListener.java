/*
 * Forwards a click on the expert advert view of the exception screen to the activity's
 * onExpertAd1Click handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpertAdClickListener extends DebouncingOnClickListener {
    final MedicalRecordExceptionActivity activity;
    final MedicalRecordExceptionActivity$$ViewBinder binder;

    ExpertAdClickListener(MedicalRecordExceptionActivity$$ViewBinder binder, MedicalRecordExceptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick and drops a rapid repeat tap before it
     * gets here.
     */
    @Override
    public void doClick(View view) {
        activity.onExpertAd1Click();
    }

}
