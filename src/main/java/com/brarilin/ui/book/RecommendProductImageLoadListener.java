/*
 * Sets a recommended product's bitmap only when the finished load is for the holder's current
 * image view. This way a row rebound in the meantime is not given the wrong image.
 */
package com.brarilin.ui.book;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RecommendProductImageLoadListener extends SimpleImageLoadingListener {
	final ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder;

	RecommendProductImageLoadListener(ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if(view == holder.image) {
			holder.image.setImageBitmap(loadedImage);
		}
	}
}
