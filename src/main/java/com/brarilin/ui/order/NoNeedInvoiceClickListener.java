/*
 * Sends a debounced click to InvoiceActivity.tvNoNeedInvoiceClick, holding the binder and activity
 * passed to its constructor.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoNeedInvoiceClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    NoNeedInvoiceClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tvNoNeedInvoiceClick();

    }
}
