/*
 * Soft-keyboard helpers; hideKeyboard hides the input method for the view that currently has focus
 * in the given activity.
 */
package com.brarilin.middleware.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtils {
    private static SoftInputMode softInputMode = SoftInputMode.ADJUST_RESIZE;
    private static List<Object> tasks = new ArrayList<>(1);
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is. HIDE_NOT_ALWAYS does not hide a keyboard that was shown forced.
        if (activity.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
       
    }

    /**
     * Names the three window soft-input adjust modes; softInputMode starts as ADJUST_RESIZE.
     */
    public enum SoftInputMode {
        ADJUST_RESIZE,
        ADJUST_NOTHING,
        ADJUST_PAN;
    }
}
