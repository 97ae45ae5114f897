package com.brarilin.ui.customviews.shop;

import android.graphics.Bitmap;
import android.view.View;

class ShopCategoryItemImageListener extends com.c.a.b.f.c_2 {
  final ShopCategoryItemView categoryItemView;

  ShopCategoryItemImageListener(ShopCategoryItemView categoryItemView) {
    this.categoryItemView = categoryItemView;
  }

  @Override
  public void a(String imageUri, View view, Bitmap loadedBitmap) {
    // The bitmap is set only when the given view is this category item's ivImg.
    if(view == categoryItemView.ivImg)
      categoryItemView.ivImg.setImageBitmap(loadedBitmap);
  }
}
