/*
 * Once a family member's head image finishes loading, sets the bitmap on that row's avatar, but
 * only when the loaded view is that avatar.
 */
package com.brarilin.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FamilyAvatarLoadListener extends SimpleImageLoadingListener {
   final MyFamilyListAdapter adapter;
   final MyFamilyListAdapter.FamilyViewHolder holder;

   FamilyAvatarLoadListener(MyFamilyListAdapter adapter,MyFamilyListAdapter.FamilyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      if(view == holder.avatar) {
         holder.avatar.setImageBitmap(bitmap);
      }

   }
}
