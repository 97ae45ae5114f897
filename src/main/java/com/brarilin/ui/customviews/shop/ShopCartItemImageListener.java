/*
 * Image-loader callback that copies a finished bitmap into a cart item view's image.
 */
package com.brarilin.ui.customviews.shop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShopCartItemImageListener extends SimpleImageLoadingListener {
  final ShopCartItemView cartItemView;

  ShopCartItemImageListener(ShopCartItemView cartItemView) {
    this.cartItemView = cartItemView;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    // Loads reported for any other view are ignored, so the bitmap goes only into this item's own
    // ivImg.
    if(view == cartItemView.ivImg)
      cartItemView.ivImg.setImageBitmap(loadedBitmap);
  }
}
