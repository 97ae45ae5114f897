/*
 * Debounced click handler built by PhotoDialog's view binder that forwards a tap to
 * PhotoDialog.onCloseClick; DebouncingOnClickListener drops rapid repeat taps.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoDialogCloseClickListener extends DebouncingOnClickListener {
  final PhotoDialog$$ViewBinder binder;
  final PhotoDialog dialog;

  PhotoDialogCloseClickListener(PhotoDialog$$ViewBinder binder, PhotoDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseClick();
  }
}
