/*
 * Routes clicks on its bound view to EnterpriseEventShareDialog.sharetoFirends, ignoring the view
 * itself; it matches the root and timeline listeners except for the dialog method called.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterpriseShareFriendsClickListener extends DebouncingOnClickListener {
  final EnterpriseEventShareDialog$$ViewBinder binder;

  final EnterpriseEventShareDialog dialog;

  EnterpriseShareFriendsClickListener(EnterpriseEventShareDialog$$ViewBinder binder,
      EnterpriseEventShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.sharetoFirends();
  }
}
