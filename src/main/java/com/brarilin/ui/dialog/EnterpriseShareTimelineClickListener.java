/*
 * Routes clicks on its bound view to EnterpriseEventShareDialog.sharetoTimeline without passing
 * the view, so the dialog method decides the whole response.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterpriseShareTimelineClickListener extends DebouncingOnClickListener {
  final EnterpriseEventShareDialog$$ViewBinder binder;

  final EnterpriseEventShareDialog dialog;

  EnterpriseShareTimelineClickListener(EnterpriseEventShareDialog$$ViewBinder binder,
      EnterpriseEventShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.sharetoTimeline();
  }
}
