/*
 * Lazily creates one shared helper: a StrictModeHelper on API level 9 or later, otherwise this
 * base class, whose setCompatEnabled does nothing.
 */
package com.brarilin.middleware.utils;

import android.os.Build;

public class CompatHelper {
    private static CompatHelper instance = null;

    public static CompatHelper getInstance() {
        if (null == instance) {
            instance = Build.VERSION.SDK_INT >= 9 ? new StrictModeHelper() : new CompatHelper();
        }
        return instance;
    }

    public void setCompatEnabled(boolean enabled) {}
}
