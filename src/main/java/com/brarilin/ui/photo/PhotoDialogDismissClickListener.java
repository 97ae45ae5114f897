/*
 * Handles the dismiss icon of the delete dialog: closes PhotoActivity's dialog and clears mDialog,
 * leaving the photo list unchanged.
 */
package com.brarilin.ui.photo;

import android.view.View;

class PhotoDialogDismissClickListener implements View.OnClickListener {
  final PhotoItemDeleteCallback callback;

  PhotoDialogDismissClickListener(PhotoItemDeleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    if (callback.activity.mDialog != null){
      callback.activity.mDialog.dismiss();
      callback.activity.mDialog = null;
    }
  }
}
