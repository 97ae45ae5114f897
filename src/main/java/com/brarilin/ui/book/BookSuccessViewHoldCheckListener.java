/*
 * Toggles a sale item's checked flag when its row is tapped. The entity is read from the row
 * root's tag and flipped. All sale items are then re-rendered and the price is recomputed.
 */
package com.brarilin.ui.book;

import android.view.View;

import com.brarilin.entity.ShopCartWrapEntity;

class BookSuccessViewHoldCheckListener implements View.OnClickListener {
	final BookSuccessActivity.SaleItemHolder holder;

	BookSuccessViewHoldCheckListener(BookSuccessActivity.SaleItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ShopCartWrapEntity entity = (ShopCartWrapEntity)holder.rlRoot.getTag();
		entity.bchecked = !entity.bchecked;
		holder.activity.renderSaleItems(holder.activity.saleItems);
		holder.activity.updatePrice();
	}
}
