/*
 * Same body as the first and third listeners: a click on its view reaches
 * CheckupImportFailDialog.click together with that view, so the dialog's single click method
 * receives whichever view was pressed.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupImportFailSecondClickListener extends DebouncingOnClickListener {
  final CheckupImportFailDialog$$ViewBinder binder;

  final CheckupImportFailDialog dialog;

  CheckupImportFailSecondClickListener(CheckupImportFailDialog$$ViewBinder binder,
      CheckupImportFailDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
