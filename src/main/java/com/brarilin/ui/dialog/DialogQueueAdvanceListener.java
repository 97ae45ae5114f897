/*
 * Moves the dialog queue forward when its current dialog is dismissed, reusing the activity that
 * showed it.
 */
package com.brarilin.ui.dialog;

import android.support.v4.app.FragmentActivity;

class DialogQueueAdvanceListener implements BaseDialog.DismissCallback {
    final DialogQueue queue;
    final FragmentActivity activity;

    DialogQueueAdvanceListener(DialogQueue queue, FragmentActivity activity) {
        this.queue = queue;
        this.activity = activity;
    }

    @Override
    public void onDismiss2() {
        // Clearing first is required, since enqueue only shows a waiting dialog while
        // currentDialog is null.
        queue.currentDialog = null;
        queue.enqueue(activity, null);
    }
}
