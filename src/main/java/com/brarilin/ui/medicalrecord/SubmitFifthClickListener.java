/*
 * Forwards a click on one of the health data submit fragment's bound views to its shared onClick
 * handler, along with the view.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitFifthClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitFifthClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * doClick is called by DebouncingOnClickListener, which drops a rapid repeat tap before it
     * arrives.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
