package com.brarilin.ui.customviews.health;

import android.graphics.Bitmap;
import android.view.View;

import com.brarilin.R;

/**
 * Puts the loaded bitmap or the default class image into ivClass.
 */
class MicroClassImageListener extends com.c.a.b.f.c_2 {
  final HealthMicroClassView view;

  MicroClassImageListener(HealthMicroClassView view) {
      this.view = view;
    }

  /**
   * The bitmap is shown only when it is non-null and meant for ivClass. In every other case the
   * default image is shown.
   */
  @Override
  public void a(String p0, View p1, Bitmap p2) {
    if (p1 == view.ivClass && p2 != null) {
      view.ivClass.setImageBitmap(p2);
    } else {
      view.ivClass.setImageResource(R.drawable.health_micro_class_default);
    }
  }

  /**
   * This callback and the next one both fall back to the default image.
   */
  @Override
  public void a(String p0, View p1, com.c.a.b.a.b_2 p2) {
      view.ivClass.setImageResource(R.drawable.health_micro_class_default);
  }

  @Override
  public void a(String p0, View p1) {
    view.ivClass.setImageResource(R.drawable.health_micro_class_default);
  }
}
