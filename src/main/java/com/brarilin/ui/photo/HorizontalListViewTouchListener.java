/*
 * Routes each touch on the view to the HorizontalListView's gesture detector and reports the event
 * consumed only when the detector handled it.
 */
package com.brarilin.ui.photo;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewTouchListener implements View.OnTouchListener {
  final HorizontalListView view;

  HorizontalListViewTouchListener(HorizontalListView view) {
    this.view = view;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return view.gestureDetector.onTouchEvent(event);
  }
}
