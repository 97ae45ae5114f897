/*
 * Image-loader callback that copies a finished bitmap into a category item view's image.
 */
package com.brarilin.ui.customviews.shop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShopCategoryItemImageListener extends SimpleImageLoadingListener {
  final ShopCategoryItemView categoryItemView;

  ShopCategoryItemImageListener(ShopCategoryItemView categoryItemView) {
    this.categoryItemView = categoryItemView;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    // The bitmap is applied only when the load was for this item's own ivImg; loads reported for
    // any other view leave the item untouched.
    if(view == categoryItemView.ivImg)
      categoryItemView.ivImg.setImageBitmap(loadedBitmap);
  }
}
