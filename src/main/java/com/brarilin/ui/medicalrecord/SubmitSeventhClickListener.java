/*
 * Hands a click on one bound view of the health data submit fragment to its common onClick
 * handler, along with the tapped view.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSeventhClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitSeventhClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick, so rapid repeat taps are dropped
     * before this point.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
