/*
 * Handles clicks on the update-version dialog: once the debouncing base class lets a click
 * through, doClick passes the clicked view to the dialog's click method.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateVersionClickListener extends DebouncingOnClickListener {
  final UpdateVirsionDialog$$ViewBinder binder;
  final UpdateVirsionDialog dialog;

  UpdateVersionClickListener(UpdateVirsionDialog$$ViewBinder binder, UpdateVirsionDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
