/*
 * Forwards a click on the confirm view of the health data submit fragment to its onConfirm method,
 * passing the tapped view along.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitConfirmClickListener extends DebouncingOnClickListener {
    final HealthDataSubmitFragment fragment;
    final HealthDataSubmitFragment$$ViewBinder binder;

    SubmitConfirmClickListener(HealthDataSubmitFragment$$ViewBinder binder, HealthDataSubmitFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick, so a quick double tap does not confirm
     * twice.
     */
    @Override
    public void doClick(View view) {
        fragment.onConfirm(view);
    }

}
