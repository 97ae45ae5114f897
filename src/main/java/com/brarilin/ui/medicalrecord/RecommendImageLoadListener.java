/*
 * Applies a loaded recommended-product image to the holder's image view once the image loader
 * finishes.
 */
package com.brarilin.ui.medicalrecord;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RecommendImageLoadListener extends SimpleImageLoadingListener {
    final HealthDataResultFragment.ProductAdapter.ProductViewHolder holder;

    RecommendImageLoadListener(HealthDataResultFragment.ProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A completion reported for any view other than this holder's image view is ignored, so
        // the bitmap only lands on holder.image.
        if (view == holder.image) {
            holder.image.setImageBitmap(loadedImage);
        }
    }

}
