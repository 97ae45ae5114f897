/*
 * Forwards a click to the payment screen's invoice-choice handler, and the debouncing base class
 * drops rapid repeat clicks so doClick runs once per burst.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceInvoiceClickListener extends DebouncingOnClickListener {
  final JJKPayMultiProductPayment$$ViewBinder binder;
  final JJKPayMultiProductPayment payment;

  ChoiceInvoiceClickListener(JJKPayMultiProductPayment$$ViewBinder binder, JJKPayMultiProductPayment payment) {
    this.binder = binder;
    this.payment = payment;
  }

  @Override
  public void doClick(View view) {
    payment.onChoiceInvoiceClick();
  }
}
