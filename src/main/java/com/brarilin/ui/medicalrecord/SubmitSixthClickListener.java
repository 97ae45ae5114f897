/*
 * Delivers a click on a bound view of the health data submit fragment to the fragment's shared
 * onClick handler.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSixthClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitSixthClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Called by DebouncingOnClickListener.onClick, which ignores a quick second tap before it
     * arrives here.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
