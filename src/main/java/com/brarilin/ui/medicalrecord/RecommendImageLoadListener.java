package com.brarilin.ui.medicalrecord;

import android.graphics.Bitmap;
import android.view.View;

class RecommendImageLoadListener extends com.c.a.b.f.c_2 {
    final HealthDataResultFragment.ProductAdapter.ProductViewHolder holder;

    RecommendImageLoadListener(HealthDataResultFragment.ProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Set the bitmap only when the callback's view is still this holder's image; any other
        // view is ignored.
        if (view == holder.image) {
            holder.image.setImageBitmap(loadedImage);
        }
    }

}
