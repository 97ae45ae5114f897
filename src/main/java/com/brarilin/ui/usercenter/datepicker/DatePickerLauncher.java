/*
 * Stores the caller's callback in a static field read by DatePickerActivity.finish, then starts
 * that activity.
 */
package com.brarilin.ui.usercenter.datepicker;

import android.content.Context;
import android.content.Intent;

public class DatePickerLauncher {
    public static DatePickerCallback callback;

    public static void start(Context context, DatePickerCallback callback) {
        DatePickerLauncher.callback = callback;
        Intent intent = DatePickerActivity.getStartIntent(context);
        context.startActivity(intent);
    }
}
