/*
 * Calls InfoDialog.close for each click delivered to doClick from its bound view, without
 * forwarding the view itself.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoDialogCloseListener extends DebouncingOnClickListener {
  final InfoDialog$$ViewBinder binder;

  final InfoDialog dialog;

  InfoDialogCloseListener(InfoDialog$$ViewBinder binder, InfoDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
