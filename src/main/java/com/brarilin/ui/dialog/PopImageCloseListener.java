/*
 * Handles the close control of the image pop-up dialog: once the debouncing base class lets a
 * click through, doClick asks the dialog to close.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopImageCloseListener extends DebouncingOnClickListener {
  final PopImageDialog$$ViewBinder binder;
  final PopImageDialog dialog;

  PopImageCloseListener(PopImageDialog$$ViewBinder binder, PopImageDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
