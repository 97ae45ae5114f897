/*
 * Debounced ButterKnife click listener for EventMapView: it holds its binder and target view, and
 * each click let through calls the view's no-argument onClick().
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventMapClickListener extends DebouncingOnClickListener {
  final EventMapView$$ViewBinder binder;
  final EventMapView view;

  EventMapClickListener(EventMapView$$ViewBinder binder, EventMapView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
