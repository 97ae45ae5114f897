/*
 * Confirms a gallery removal by closing the delete dialog, dropping the photo on the pager's
 * current page, refreshing the adapter, and showing the empty state once no photos remain.
 */
package com.brarilin.ui.photo;

import android.view.View;

class GalleryRemoveClickListener implements View.OnClickListener {
  final GalleryActivity activity;

  GalleryRemoveClickListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.deleteDialog != null){
      activity.deleteDialog.dismiss();
      activity.deleteDialog = null;
    }
    // The size check skips removal when the index is past the list, e.g. current item 3 with 3
    // entries.
    if(activity.photoEntries.size() > activity.mViewPager.getCurrentItem()) {
      activity.photoEntries.remove(activity.mViewPager.getCurrentItem());
      activity.adapter.notifyDataSetChanged();
    }
    if (activity.photoEntries.size() == 0){
      activity.showEmptyState();
    }
  }
}
