/*
 * Closes GalleryActivity's delete dialog if one is showing and clears the field, so later null
 * checks see no open dialog.
 */
package com.brarilin.ui.photo;

import android.view.View;

class GalleryDismissClickListener implements View.OnClickListener {
  final GalleryActivity activity;

  GalleryDismissClickListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.deleteDialog != null) {
      activity.deleteDialog.dismiss();
      activity.deleteDialog = null;
    }
  }
}
