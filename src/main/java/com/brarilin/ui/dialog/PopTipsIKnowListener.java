/*
 * Handles the acknowledge control of the tips pop-up dialog: once the debouncing base class lets a
 * click through, doClick forwards it to the dialog's iKnow method.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopTipsIKnowListener extends DebouncingOnClickListener {
  final PopTipsDialog$$ViewBinder binder;
  final PopTipsDialog dialog;

  PopTipsIKnowListener(PopTipsDialog$$ViewBinder binder, PopTipsDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.iKnow();
  }
}
