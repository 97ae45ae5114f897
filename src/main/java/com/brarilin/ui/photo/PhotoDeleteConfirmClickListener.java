/*
 * Handles the confirm button of the delete dialog built by PhotoItemDeleteCallback: closes and
 * clears the dialog, removes the path from mPicPaths and refreshes the adapter.
 */
package com.brarilin.ui.photo;

import android.view.View;

class PhotoDeleteConfirmClickListener implements View.OnClickListener {
  final PhotoItemDeleteCallback callback;
  final String path;

  PhotoDeleteConfirmClickListener(PhotoItemDeleteCallback callback, String path) {
    this.callback = callback;
    this.path = path;
  }

  @Override
  public void onClick(View v) {
    if (callback.activity.mDialog != null){
      callback.activity.mDialog.dismiss();
      callback.activity.mDialog = null;
    }

    callback.activity.mPicPaths.remove(path);
    // When mPicMap holds an entry for this path, that entry is copied into mSelectedPics under the
    // same key.
    if(callback.activity.mPicMap.containsKey(path))
      callback.activity.mSelectedPics.put(path,  callback.activity.mPicMap.get(path));

    callback.activity.mAdapter.notifyDataSetChanged();
  }
}
