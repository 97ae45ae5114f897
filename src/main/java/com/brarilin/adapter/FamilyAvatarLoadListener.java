package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

class FamilyAvatarLoadListener extends com.c.a.b.f.c_2 {
   final MyFamilyListAdapter adapter;
   final MyFamilyListAdapter.FamilyViewHolder holder;

   FamilyAvatarLoadListener(MyFamilyListAdapter adapter,MyFamilyListAdapter.FamilyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void a(String imageUri, View view, Bitmap bitmap) {
      // Only this holder's avatar gets the bitmap; bitmaps delivered for any other view are
      // ignored.
      if(view == holder.avatar) {
         holder.avatar.setImageBitmap(bitmap);
      }

   }
}
