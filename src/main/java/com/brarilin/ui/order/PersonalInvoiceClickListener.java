/*
 * Invokes InvoiceActivity.tvInvoicePersonalClick on a debounced click; clicks repeated in quick
 * succession are ignored by the base class.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInvoiceClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    PersonalInvoiceClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.tvInvoicePersonalClick();
    }
}
