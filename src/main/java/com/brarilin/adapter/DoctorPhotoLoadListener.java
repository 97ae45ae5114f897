package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.f.c_2;

class DoctorPhotoLoadListener extends c_2 {
    final DoctorListAdapter.ViewHolder holder;

    DoctorPhotoLoadListener(final DoctorListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(final String s, final View view, final Bitmap imageBitmap) {
        // Only this holder's own photo view gets the bitmap; any other view passed in is left
        // unchanged.
        if (view == this.holder.photoImage) {
            this.holder.photoImage.setImageBitmap(imageBitmap);
        }
    }
}
