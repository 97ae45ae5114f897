/*
 * Forwards a click on the ID type view of the import screen to the activity's onSelectIdType
 * handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdTypeClickListener extends DebouncingOnClickListener {
    final MedicalRecordImportActivity activity;
    final MedicalRecordImportActivity$$ViewBinder binder;

    IdTypeClickListener(MedicalRecordImportActivity$$ViewBinder binder, MedicalRecordImportActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * doClick is called by DebouncingOnClickListener.onClick, which drops a quick second tap
     * before it arrives.
     */
    @Override
    public void doClick(View view) {
        activity.onSelectIdType();
    }

}
