/*
 * Image-loading callback bound to one ImageView; it sets the loaded bitmap only when the loader
 * reports that same view as the target.
 */
package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Holds the adapter and target image view.
 */
class ImageViewLoadListener extends SimpleImageLoadingListener {
    final ImageView imageView;
    final MealRecomAdapter adapter;

    ImageViewLoadListener(MealRecomAdapter adapter, ImageView imageview) {
        this.adapter = adapter;
        imageView = imageview;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // This view check keeps a bitmap from being applied to an ImageView other than the one the
        // listener was made for.
        if (view == imageView) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
