/*
 * Puts a loaded doctor photo into a list row, but only when the loader reports the same image view
 * the row's holder owns. This way a bitmap is never set on some other view.
 */
package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DoctorPhotoLoadListener extends SimpleImageLoadingListener {
    final DoctorListAdapter.ViewHolder holder;

    DoctorPhotoLoadListener(final DoctorListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(final String s, final View view, final Bitmap imageBitmap) {
        if (view == this.holder.photoImage) {
            this.holder.photoImage.setImageBitmap(imageBitmap);
        }
    }
}
