/*
 * Hands each click on its bound view, with the view itself, to CheckupImportFailDialog.click,
 * exactly as the first and second listeners do for their own views.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupImportFailThirdClickListener extends DebouncingOnClickListener {
  final CheckupImportFailDialog$$ViewBinder binder;

  final CheckupImportFailDialog dialog;

  CheckupImportFailThirdClickListener(CheckupImportFailDialog$$ViewBinder binder,
      CheckupImportFailDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
