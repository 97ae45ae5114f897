/*
 * Relays adapter data events to HorizontalListView: a change flags new data, while an invalidation
 * resets the view; both clear the notified flag, redraw and request layout.
 */
package com.brarilin.ui.photo;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
  final HorizontalListView view;

  HorizontalListViewDataObserver(HorizontalListView view) {
    this.view = view;
  }

  @Override
  public void onChanged(){
    view.dataChanged = true;
    view.dataStateNotified = false;
    view.onDataSetUpdated();
    view.invalidate();
    view.requestLayout();
  }

  @Override
  public void onInvalidated(){
    view.dataStateNotified = false;
    view.onDataSetUpdated();
    view.reset();
    view.invalidate();
    view.requestLayout();
  }
}
