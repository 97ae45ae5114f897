/*
 * Base for the app's dialog fragments that lets one owner hear about dismissal: subclasses supply
 * show, and onDismiss forwards to the registered DismissCallback after the fragment's own
 * dismissal work.
 */
package com.brarilin.ui.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Holds at most one callback; a later setDismissListener call replaces the earlier one, and
     * null means nobody is told.
     */
    protected DismissCallback dismissListener;

    abstract void show(FragmentActivity activity);

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss2();
        }
    }

    public static interface DismissCallback {
        public void onDismiss2();
    }
}
