/*
 * Handles the share-to-timeline control of the share dialog: once the debouncing base class lets a
 * click through, doClick calls the dialog's sharetoTimeline method.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareToTimelineClickListener extends DebouncingOnClickListener {
  final MaShareDialog$$ViewBinder binder;
  final MaShareDialog dialog;

  ShareToTimelineClickListener(MaShareDialog$$ViewBinder binder, MaShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.sharetoTimeline();
  }
}
