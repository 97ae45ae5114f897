// Stands in for Universal Image Loader SimpleImageLoadingListener (obfuscated name c_2): the real callbacks are routed to a(...).
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c_2 extends SimpleImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new com.c.a.b.a.b_2(failReason));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    public void a(String imageUri, View view) {
    }

    public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
