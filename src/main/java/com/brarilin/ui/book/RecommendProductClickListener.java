/*
 * Opens the product introduction screen for a recommended product. The row root's tag carries a
 * ShopCartWrapEntity, whose productId is passed on with 3 as the third argument.
 */
package com.brarilin.ui.book;

import android.view.View;

import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

class RecommendProductClickListener implements View.OnClickListener {
	final ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder;

	RecommendProductClickListener(ParentRecommendActivity.RecommendProductAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ShopCartWrapEntity entity = (ShopCartWrapEntity)holder.root.getTag();
		String productId = entity.productId;
		JJKProductActivity.startIntroduceById(view.getContext(), productId, 3);
	}
}
