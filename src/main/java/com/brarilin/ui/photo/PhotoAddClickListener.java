/*
 * Debounced click handler built by PhotoActivity's view binder that forwards a tap to
 * PhotoActivity.onAddPhotoClick; DebouncingOnClickListener drops rapid repeat taps.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoAddClickListener extends DebouncingOnClickListener {
  final PhotoActivity$$ViewBinder binder;
  final PhotoActivity activity;

  PhotoAddClickListener(PhotoActivity$$ViewBinder binder, PhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddPhotoClick();
  }
}
