/*
 * Sends each click on its bound view to CheckupImportFailDialog.click, passing the pressed view
 * along; the binder and dialog are fixed at construction and the base class calls doClick.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupImportFailFirstClickListener extends DebouncingOnClickListener {
  final CheckupImportFailDialog$$ViewBinder binder;

  final CheckupImportFailDialog dialog;

  CheckupImportFailFirstClickListener(CheckupImportFailDialog$$ViewBinder binder,
      CheckupImportFailDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
