/*
 * Passes a click on one bound view of the health data submit fragment to the fragment's common
 * onClick method.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitFirstClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitFirstClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Reached through DebouncingOnClickListener.onClick, so a fast second tap never gets here.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
