/*
 * Routes a debounced click to InvoiceActivity.tvNeedInvoiceClick; the base listener suppresses
 * repeat clicks made in quick succession.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NeedInvoiceClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    NeedInvoiceClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tvNeedInvoiceClick();

    }
}
