/*
 * Handles a finished cover load for the music player screen. The loaded bitmap is blurred into the
 * activity's background image view, and the blur container is then shown. It writes straight into
 * the activity's package-visible view fields.
 */
package com.brarilin.ui.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brarilin.JJKApplication;
import com.brarilin.middleware.utils.Logger;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import jp.wasabeef.blurry.Blurry;

 class CoverLoadListener extends SimpleImageLoadingListener {
  private final MusicPlayActivity activity;
  private final String coverUrl;

   CoverLoadListener(MusicPlayActivity activity, String coverUrl) {
    this.activity = activity;
    this.coverUrl = coverUrl;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    try {
      // The view fields are nulled when the activity unbinds, so a load that finishes after that
      // does nothing.
      if (activity.rlBlurImg != null ) {
        if (loadedImage != null) {
          // Tagging the cover view with its URL lets the activity skip reloading an unchanged
          // cover.
          activity.ivMusicImg.setTag(coverUrl);

          Blurry.with(JJKApplication.getContext())
                  .from(loadedImage)
                  .into(activity.ivBlurImg)
          ;
          activity.ivBlurImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
          activity.rlBlurImg.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      Logger.debug("MusicPlayActivity", e.getMessage());
    }
  }
}
