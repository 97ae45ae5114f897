/*
 * Passes a debounced click to InvoiceActivity.tvInvoiceCompanyClick; the DebouncingOnClickListener
 * base ignores repeat clicks that arrive in quick succession.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyInvoiceClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    CompanyInvoiceClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tvInvoiceCompanyClick();

    }
}
