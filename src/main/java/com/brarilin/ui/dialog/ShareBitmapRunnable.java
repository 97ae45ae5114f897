/*
 * Captures the share dialog's rlContent view as a bitmap through its drawing cache and hands it,
 * with the timeline flag, to ShareHelper.shareToWeixin.
 */
package com.brarilin.ui.dialog;

import android.graphics.Bitmap;

import com.brarilin.middleware.utils.ShareHelper;

class ShareBitmapRunnable implements Runnable {
  final EnterpriseEventShareDialog dialog;

  final boolean timeline;

  ShareBitmapRunnable(EnterpriseEventShareDialog dialog, boolean timeline) {
    this.dialog = dialog;
    this.timeline = timeline;
  }

  @Override
  public void run() {
    try {
      dialog.rlContent.buildDrawingCache();
      Bitmap bitmap = dialog.rlContent.getDrawingCache();
      if (bitmap != null) {
        ShareHelper.shareToWeixin(dialog.hostActivity, timeline, bitmap);
      }
    } catch (Exception e) {
    } finally {
      // Runs whether or not the bitmap existed or sharing threw, so the dialog is dismissed after
      // every attempt.
      dialog.dismiss();
    }
  }
}
