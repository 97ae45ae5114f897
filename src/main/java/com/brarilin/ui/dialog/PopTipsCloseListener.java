/*
 * Handles the close control of the tips pop-up dialog: once the debouncing base class lets a click
 * through, doClick asks the dialog to close.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopTipsCloseListener extends DebouncingOnClickListener {
  final PopTipsDialog$$ViewBinder binder;
  final PopTipsDialog dialog;

  PopTipsCloseListener(PopTipsDialog$$ViewBinder binder, PopTipsDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
