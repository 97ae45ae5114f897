package com.brarilin.ui.customviews;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Applies the loaded bitmap only when the given view is this product's photo view.
 */
class OrderProductImageLoadListener extends com.c.a.b.f.c_2 {
    final OrderProductView productView;

    OrderProductImageLoadListener(OrderProductView productView) {
        this.productView = productView;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedBitmap) {
        if (view == productView.ivProductPhoto) {
            productView.ivProductPhoto.setImageBitmap(loadedBitmap);
        }
    }
}
