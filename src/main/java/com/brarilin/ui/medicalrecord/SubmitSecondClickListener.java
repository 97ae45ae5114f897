/*
 * Routes a click on a bound view of the health data submit fragment to the fragment's shared
 * onClick method, passing the view.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSecondClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitSecondClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Invoked from DebouncingOnClickListener.onClick, which suppresses a rapid repeat tap before
     * it arrives.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
