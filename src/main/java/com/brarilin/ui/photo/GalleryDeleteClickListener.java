/*
 * Debounced click handler built by GalleryActivity's view binder that forwards a tap to
 * GalleryActivity.onDeleteClick; DebouncingOnClickListener drops rapid repeat taps.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryDeleteClickListener extends DebouncingOnClickListener {
  final GalleryActivity$$ViewBinder binder;
  final GalleryActivity activity;

  GalleryDeleteClickListener(GalleryActivity$$ViewBinder binder, GalleryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDeleteClick();
  }
}
