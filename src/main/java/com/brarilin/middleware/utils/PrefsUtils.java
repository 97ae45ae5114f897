/*
 * Persists SharedPreferences edits with an asynchronous apply on API 9 and later, and with a
 * synchronous commit below that.
 */
package com.brarilin.middleware.utils;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsUtils {
    @TargetApi(9)
    private static class ApplyHelper {
        public static void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }

    public static void saveEditor(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= 9) {
            ApplyHelper.apply(editor);
        } else {
            editor.commit();
        }
    }
}
