/*
 * When a load finishes, puts the bitmap into a report analysis row's consult portrait, but only if
 * the load was for that same view. The other callbacks keep SimpleImageLoadingListener's empty
 * behaviour.
 */
package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ConsultPortraitLoadListener extends SimpleImageLoadingListener {
   final ReportAnalysisAdapter.ViewHolder holder;

   ConsultPortraitLoadListener(ReportAnalysisAdapter.ViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      if(view == holder.mIvConsultPortrait) {
         holder.mIvConsultPortrait.setImageBitmap(bitmap);
      }

   }
}
