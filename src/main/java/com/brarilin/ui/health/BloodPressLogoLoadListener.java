/*
 * Shows a downloaded logo bitmap in a blood pressure list row's logo view once the image loader
 * finishes.
 */
package com.brarilin.ui.health;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BloodPressLogoLoadListener extends SimpleImageLoadingListener {
  final BloodPressActivity.DPItemAdapter.ViewHolder holder;

  BloodPressLogoLoadListener(BloodPressActivity.DPItemAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    // Identity check: a completion reported for any other view leaves the holder's logo untouched.
    if(view == this.holder.ivLogo) {
      this.holder.ivLogo.setImageBitmap(bitmap);
    }

  }
}
