/*
 * Debounced click handler built by PhotoActivity's view binder that forwards a tap to
 * PhotoActivity.onBackClick; DebouncingOnClickListener drops rapid repeat taps.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoBackClickListener extends DebouncingOnClickListener {
  final PhotoActivity$$ViewBinder binder;
  final PhotoActivity activity;

  PhotoBackClickListener(PhotoActivity$$ViewBinder binder, PhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
