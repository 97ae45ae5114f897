/*
 * Expands or collapses one sale item's description. The arrow view's tag holds the current Boolean
 * state. The activity's expandedIds set records which product ids are open.
 */
package com.brarilin.ui.book;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;

class BookSuccessViewHoldExpandListener implements View.OnClickListener {
	final BookSuccessActivity.SaleItemHolder holder;
	final ShopCartWrapEntity entity;

	BookSuccessViewHoldExpandListener(BookSuccessActivity.SaleItemHolder holder, ShopCartWrapEntity entity) {
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		// The tag must already hold a Boolean before the first tap, because unboxing a missing tag
		// throws.
		boolean isExpand = (boolean)holder.ivArrow.getTag();
		if(isExpand) {
			holder.activity.expandedIds.remove(entity.productId);
			holder.ivArrow.setImageResource(R.drawable.grey_down_arrow);
			holder.rlDesc.setVisibility(View.GONE);
			isExpand = false;
		}
		else {
			holder.activity.expandedIds.add(entity.productId);
			holder.ivArrow.setImageResource(R.drawable.grey_up_arrow);
			holder.rlDesc.setVisibility(View.VISIBLE);
			isExpand = true;
		}
		// Writing the new state back to the tag keeps the next tap's read in step with what is
		// shown.
		holder.ivArrow.setTag(isExpand);
	}
}
