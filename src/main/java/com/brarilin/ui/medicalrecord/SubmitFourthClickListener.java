/*
 * Sends a click on one bound view of the health data submit fragment to its shared onClick
 * handler, together with that view.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitFourthClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitFourthClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this from onClick and filters out a quick repeated tap.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
