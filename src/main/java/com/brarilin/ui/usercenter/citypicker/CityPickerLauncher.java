/*
 * Stores the caller's callback in a static field, where CityPickerActivity.finish reads it, and
 * then starts that activity.
 */
package com.brarilin.ui.usercenter.citypicker;

import android.content.Context;
import android.content.Intent;

public class CityPickerLauncher {
    public static CityPickerCallback callback;

    public static void start(Context context, CityPickerCallback callback) {
        CityPickerLauncher.callback = callback;
        Intent intent = CityPickerActivity.getStartIntent(context);
        context.startActivity(intent);
    }
}
