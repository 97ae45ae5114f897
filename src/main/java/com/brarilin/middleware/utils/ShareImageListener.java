package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShareImageListener extends SimpleImageLoadingListener {
    final ShareInfoCallback owner;
    static volatile ShareImageListener latest;

    ShareImageListener(ShareInfoCallback shareInfoCallback) {
        owner = shareInfoCallback;
        latest = this;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Fills the static slot that ShareInfoCallback cleared, only for the most recent share. owner is not read here.
        if (latest == this) {
            ShareHelper.sharedBitmap = loadedImage;
        }
    }
}
