package com.brarilin.adapter;

import android.widget.ImageView;

/**
 * Holds the adapter and target image view; it overrides no method of its superclass.
 */
class ImageViewLoadListener extends com.c.a.b.f.c_2 {
    final ImageView imageView;
    final MealRecomAdapter adapter;

    ImageViewLoadListener(MealRecomAdapter adapter, ImageView imageview) {
        this.adapter = adapter;
        imageView = imageview;
    }
}
