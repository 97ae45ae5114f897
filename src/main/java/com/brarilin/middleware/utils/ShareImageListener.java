package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.view.View;

class ShareImageListener extends com.c.a.b.f.c_2 {
    final ShareInfoCallback owner;

    ShareImageListener(ShareInfoCallback shareInfoCallback) {
        owner = shareInfoCallback;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Fills the static slot that ShareInfoCallback cleared. owner is not read here.
        ShareHelper.sharedBitmap = loadedImage;
    }
}
