/*
 * Handles the close control of the update-version dialog: once the debouncing base class lets a
 * click through, doClick passes the clicked view to the dialog's close method.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateVersionCloseListener extends DebouncingOnClickListener {
  final UpdateVirsionDialog$$ViewBinder binder;
  final UpdateVirsionDialog dialog;

  UpdateVersionCloseListener(UpdateVirsionDialog$$ViewBinder binder, UpdateVirsionDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close(view);
  }
}
