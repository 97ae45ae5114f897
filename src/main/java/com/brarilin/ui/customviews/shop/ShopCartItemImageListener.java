package com.brarilin.ui.customviews.shop;

import android.graphics.Bitmap;
import android.view.View;

class ShopCartItemImageListener extends com.c.a.b.f.c_2 {
  final ShopCartItemView cartItemView;

  ShopCartItemImageListener(ShopCartItemView cartItemView) {
    this.cartItemView = cartItemView;
  }

  @Override
  public void a(String imageUri, View view, Bitmap loadedBitmap) {
    // The bitmap is applied only when the given view is this item's ivImg.
    if(view == cartItemView.ivImg)
      cartItemView.ivImg.setImageBitmap(loadedBitmap);
  }
}
