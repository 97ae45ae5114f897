/*
 * Drives the micro class image of HealthMicroClassView through an image load: the default drawable
 * shows while loading and after failure, and is replaced only by a usable bitmap.
 */
package com.brarilin.ui.customviews.health;

import android.graphics.Bitmap;
import android.view.View;

import com.brarilin.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MicroClassImageListener extends SimpleImageLoadingListener {
  final HealthMicroClassView view;

  MicroClassImageListener(HealthMicroClassView view) {
      this.view = view;
    }

  @Override
  public void onLoadingComplete(String p0, View p1, Bitmap p2) {
    // The bitmap is shown only if it is non-null and was loaded for ivClass itself; otherwise the
    // default drawable stays.
    if (p1 == view.ivClass && p2 != null) {
      view.ivClass.setImageBitmap(p2);
    } else {
      view.ivClass.setImageResource(R.drawable.health_micro_class_default);
    }
  }

  @Override
  public void onLoadingFailed(String p0, View p1, FailReason p2) {
      view.ivClass.setImageResource(R.drawable.health_micro_class_default);
  }

  @Override
  public void onLoadingStarted(String p0, View p1) {
    view.ivClass.setImageResource(R.drawable.health_micro_class_default);
  }
}
