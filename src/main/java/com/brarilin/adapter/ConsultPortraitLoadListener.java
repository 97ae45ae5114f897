package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

class ConsultPortraitLoadListener extends com.c.a.b.f.c_2 {
   final ReportAnalysisAdapter.ViewHolder holder;

   ConsultPortraitLoadListener(ReportAnalysisAdapter.ViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void a(String imageUri, View view, Bitmap bitmap) {
      // Applies the bitmap only to this holder's portrait view; all other views are ignored.
      if(view == holder.mIvConsultPortrait) {
         holder.mIvConsultPortrait.setImageBitmap(bitmap);
      }

   }
}
