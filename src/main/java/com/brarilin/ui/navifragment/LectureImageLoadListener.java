package com.brarilin.ui.navifragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class LectureImageLoadListener extends com.c.a.b.f.c_2 {
    final HealthLectureFragment.LectureAdapter adapter;
    final ImageView imageView;

    LectureImageLoadListener(HealthLectureFragment.LectureAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (view == imageView) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
