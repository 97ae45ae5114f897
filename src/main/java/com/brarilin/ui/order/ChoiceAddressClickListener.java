/*
 * Forwards a debounced click on the address-choice view to InvoiceActivity.onChoiceAddressClick,
 * keeping the binder and activity it was constructed with.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceAddressClickListener extends DebouncingOnClickListener {
    final InvoiceActivity$$ViewBinder binder;
    final InvoiceActivity activity;

    ChoiceAddressClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onChoiceAddressClick();
    }
}
