package com.brarilin.ui.book;

import android.graphics.Bitmap;
import android.view.View;

class RecommendProductImageLoadListener extends com.c.a.b.f.c_2 {
	final ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder;

	RecommendProductImageLoadListener(ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// Only this holder's own image view gets the bitmap; any other view passed in is left
		// alone.
		if(view == holder.image) {
			holder.image.setImageBitmap(loadedImage);
		}
	}
}
