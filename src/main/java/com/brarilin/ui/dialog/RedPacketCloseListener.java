/*
 * Handles the close control of the red packet dialog: once the debouncing base class lets a click
 * through, doClick asks the dialog to close.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketCloseListener extends DebouncingOnClickListener {
  final RedPacketDialog$$ViewBinder binder;
  final RedPacketDialog dialog;

  RedPacketCloseListener(RedPacketDialog$$ViewBinder binder, RedPacketDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
