/*
 * Relays a click on a bound view of the health data submit fragment to its common onClick method,
 * with the view.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitThirdClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitThirdClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener invokes this from onClick and drops a fast repeated tap first.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
