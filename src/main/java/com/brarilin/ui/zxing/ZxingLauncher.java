package com.brarilin.ui.zxing;

import android.content.Context;
import android.content.Intent;

/**
 * Opens ZxingCaptureActivity. The text read goes to the callback; without one, booking opens with
 * that code.
 */
public class ZxingLauncher {

    static ScanResultCallback callback;

    public static void launch(Context context) {
        launch(context, null);
    }

    public static void launch(Context context, ScanResultCallback resultCallback) {
        callback = resultCallback;
        context.startActivity(new Intent(context, ZxingCaptureActivity.class));
    }
}
