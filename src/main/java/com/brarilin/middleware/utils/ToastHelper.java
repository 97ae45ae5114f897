/*
 * Shows a Toast the caller built elsewhere, so the class suppresses the ShowToast lint check.
 */
package com.brarilin.middleware.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

@SuppressLint("ShowToast")
public class ToastHelper {
    private static ToastHelper instance = null;

    public static void show(Toast toast) {

        toast.show();
    }
}
