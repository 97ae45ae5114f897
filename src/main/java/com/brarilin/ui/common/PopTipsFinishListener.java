/*
 * Closes the web view activity when the PopTipsDialog reports a confirm, by calling the activity's
 * finish.
 */
package com.brarilin.ui.common;

import com.brarilin.ui.dialog.PopTipsDialog;

class PopTipsFinishListener implements PopTipsDialog.ConfirmListener {
    final CommonWebviewActivity activity;

    PopTipsFinishListener(CommonWebviewActivity target) {
      this.activity = target;
    }

    @Override
    public void onConfirm() {
      activity.finish();
    }
  }
