/*
 * Image-load callback for the lecture list that puts a finished bitmap into one captured
 * ImageView.
 */
package com.brarilin.ui.navifragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LectureImageLoadListener extends SimpleImageLoadingListener {
    final HealthLectureFragment.LectureAdapter adapter;
    final ImageView imageView;

    LectureImageLoadListener(HealthLectureFragment.LectureAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The loader reports which view the load was for, and the bitmap is applied only when that
        // is the same object as the captured view. Any other view is left unchanged.
        if (view == imageView) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
