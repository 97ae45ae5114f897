/*
 * Handles a row's delete icon by passing that row's photo path and view to the adapter's delete
 * callback, read at click time; with no callback set the tap does nothing.
 */
package com.brarilin.ui.photo;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {
  final PhotoListAdapter adapter;
  final String path;
  final View itemView;

  PhotoDeleteClickListener(PhotoListAdapter adapter, String path, View itemView) {
    this.adapter = adapter;
    this.path = path;
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    if (null != adapter.callback) {
      adapter.callback.onPhotoDelete(path, itemView);
    }
  }
}
