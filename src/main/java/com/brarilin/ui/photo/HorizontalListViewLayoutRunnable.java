package com.brarilin.ui.photo;

/**
 * Runnable whose only job is to request a fresh layout of the HorizontalListView when run.
 */
class HorizontalListViewLayoutRunnable implements Runnable {
  final HorizontalListView view;

  HorizontalListViewLayoutRunnable(HorizontalListView view) {
    this.view = view;
  }

  @Override
  public void run(){
    view.requestLayout();
  }
}
