/*
 * Calls InvoiceActivity.tvConfirmClick when the bound view is clicked, with the debouncing base
 * class dropping rapid repeat clicks.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    ConfirmClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tvConfirmClick();
    }
}
