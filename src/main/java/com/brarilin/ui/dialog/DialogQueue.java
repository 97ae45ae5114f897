/*
 * Keeps a process-wide FIFO of dialogs and shows at most one at a time: enqueue adds a dialog and,
 * when nothing is showing, pops the head, shows it and attaches a DialogQueueAdvanceListener,
 * which on dismissal clears currentDialog and calls enqueue with null.
 */
package com.brarilin.ui.dialog;

import android.support.v4.app.FragmentActivity;

import java.util.LinkedList;

/**
 * Shows queued dialogs one at a time; the next one is shown when the current one is dismissed.
 */
public class DialogQueue {
    private LinkedList<BaseDialog> pendingDialogs = new LinkedList<>();
    BaseDialog currentDialog = null;
    private static DialogQueue instance = null;

    private DialogQueue() {
    }

    public static DialogQueue getInstance() {
        if (instance == null) {
            instance = new DialogQueue();
        }
        return instance;
    }

    /**
     * A null dialog only advances the queue. Example: enqueue A then B shows A and holds B;
     * dismissing A shows B on the activity captured when A was shown.
     */
    public void enqueue(FragmentActivity activity, BaseDialog dialog) {
        if (dialog != null) {
            pendingDialogs.offer(dialog);
        }
        if (currentDialog == null) {
            currentDialog = pendingDialogs.poll();
            if (currentDialog != null) {
                currentDialog.show(activity);
                currentDialog.setDismissListener(new DialogQueueAdvanceListener(this, activity));
            }
        }
    }
}
