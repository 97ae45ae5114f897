/*
 * Forwards a debounced click to HealthLectureView.musicPlayClick, so a rapid double tap does not
 * toggle playback twice.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicPlayClickListener extends DebouncingOnClickListener {
  final HealthLectureView$$ViewBinder binder;
  final HealthLectureView view;

  MusicPlayClickListener(HealthLectureView$$ViewBinder binder, HealthLectureView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.musicPlayClick();
  }
}
