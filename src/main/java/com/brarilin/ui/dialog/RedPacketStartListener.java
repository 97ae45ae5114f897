/*
 * Handles the start control of the red packet dialog: once the debouncing base class lets a click
 * through, doClick calls the dialog's startActivity method.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketStartListener extends DebouncingOnClickListener {
  final RedPacketDialog$$ViewBinder binder;
  final RedPacketDialog dialog;

  RedPacketStartListener(RedPacketDialog$$ViewBinder binder, RedPacketDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.startActivity();
  }
}
