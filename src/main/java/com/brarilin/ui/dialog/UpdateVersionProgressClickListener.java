/*
 * Handles clicks on the update progress dialog: once the debouncing base class lets a click
 * through, doClick passes the clicked view to the dialog's click method, leaving it to decide what
 * the view means.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateVersionProgressClickListener extends DebouncingOnClickListener {
  final UpdateVirsionProgressDialog$$ViewBinder binder;
  final UpdateVirsionProgressDialog dialog;

  UpdateVersionProgressClickListener(UpdateVirsionProgressDialog$$ViewBinder binder,
      UpdateVirsionProgressDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
