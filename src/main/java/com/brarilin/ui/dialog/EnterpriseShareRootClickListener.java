/*
 * Routes clicks on its bound view to EnterpriseEventShareDialog.rootClick; the view argument is
 * not passed on, and the binder and dialog are set once at construction.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterpriseShareRootClickListener extends DebouncingOnClickListener {
  final EnterpriseEventShareDialog$$ViewBinder binder;

  final EnterpriseEventShareDialog dialog;

  EnterpriseShareRootClickListener(EnterpriseEventShareDialog$$ViewBinder binder,
      EnterpriseEventShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.rootClick();
  }
}
