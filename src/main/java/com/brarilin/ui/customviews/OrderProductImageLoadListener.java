/*
 * Listens for Universal Image Loader completions and puts the loaded bitmap on the
 * OrderProductView's product photo.
 */
package com.brarilin.ui.customviews;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class OrderProductImageLoadListener extends SimpleImageLoadingListener {
    final OrderProductView productView;

    OrderProductImageLoadListener(OrderProductView productView) {
        this.productView = productView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        // The identity check applies the bitmap only when the finished load targeted this product
        // photo. A load that completes for any other view is ignored.
        if (view == productView.ivProductPhoto) {
            productView.ivProductPhoto.setImageBitmap(loadedBitmap);
        }
    }
}
