/*
 * Opens the gallery for a tapped item, passing the adapter's item at that position as a string,
 * which is the photo path.
 */
package com.brarilin.ui.photo;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
  final PhotoActivity activity;

  PhotoItemClickListener(PhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.openGallery(activity.mAdapter.getItem(position).toString());
  }
}
