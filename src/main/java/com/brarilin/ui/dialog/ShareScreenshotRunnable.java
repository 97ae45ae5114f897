/*
 * Captures the share dialog's content layout as a bitmap and hands it to ShareHelper for sharing
 * to Weixin, then dismisses the dialog.
 */
package com.brarilin.ui.dialog;

import android.graphics.Bitmap;

import com.brarilin.middleware.utils.ShareHelper;

class ShareScreenshotRunnable implements Runnable {
    final MaShareDialog dialog;
    /**
     * Passed through unchanged as the boolean argument of ShareHelper.shareToWeixin.
     */
    final boolean saveFlag;

    ShareScreenshotRunnable(MaShareDialog dialog, boolean saveFlag) {
        this.dialog = dialog;
        this.saveFlag = saveFlag;
    }

    @Override
    public void run() {
        try {
            this.dialog.rlContent.buildDrawingCache();
            Bitmap bitmap = this.dialog.rlContent.getDrawingCache();
            // A null drawing cache skips sharing, but the dialog is still dismissed.
            if (bitmap != null) {
                ShareHelper.shareToWeixin(this.dialog.activity, this.saveFlag, bitmap);
            }
        } catch (Exception exception) {
        } finally {
            // Dismissal sits in finally, so the dialog closes whether the capture succeeded,
            // produced no bitmap or threw.
            this.dialog.dismiss();
        }
    }
}
