/*
 * Applies a loaded device logo bitmap to the row holder's logo view once the image loader
 * finishes.
 */
package com.brarilin.ui.medicalrecord;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DeviceLogoLoadListener extends SimpleImageLoadingListener {
    final HealthSelectDeviceActivity.HealthDeviceAdapter.ViewHolder holder;

    DeviceLogoLoadListener(HealthSelectDeviceActivity.HealthDeviceAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A completion reported for any view other than this holder's ivLogo is ignored, so the
        // bitmap only lands on that logo view.
        if (view == holder.ivLogo) {
            holder.ivLogo.setImageBitmap(loadedImage);
        }
    }
}
