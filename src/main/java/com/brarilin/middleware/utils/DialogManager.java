/*
 * Process-wide singleton that holds at most one Dialog; dismissDialog closes it and clears the
 * reference, so calling it again does nothing.
 */
package com.brarilin.middleware.utils;

import android.app.Dialog;

/**
 * 对话框管理
 */
public class DialogManager {

    private static DialogManager instance = new DialogManager();

    private Dialog dialog;

    private DialogManager() {}

    public static DialogManager getInstance() {
        return instance;
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
