/*
 * Toggles a sale item's description between shown and hidden. The arrow icon's tag holds the
 * current state, and the activity's expandedIds is kept in step with it by product id.
 */
package com.brarilin.ui.health;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;

class ExpandToggleClickListener implements View.OnClickListener {

    final HealthAbnormalActivity.SaleItemHolder holder;
    final ShopCartWrapEntity product;

    ExpandToggleClickListener(HealthAbnormalActivity.SaleItemHolder holder, ShopCartWrapEntity product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {

        Object tag = holder.arrowIcon.getTag();
        // The tag must already hold a Boolean, because a null tag would fail when unboxed.
        boolean isExpand = (Boolean) tag;
        isExpand = !isExpand;
        if (!isExpand) {
            holder.activity.expandedIds.remove(product.productId);
            holder.arrowIcon.setImageResource(R.drawable.grey_down_arrow);
            holder.descLayout.setVisibility(View.GONE);
        } else {
            holder.activity.expandedIds.add(product.productId);
            holder.arrowIcon.setImageResource(R.drawable.grey_up_arrow);
            holder.descLayout.setVisibility(View.VISIBLE);
        }
        // Writes the new state back onto the icon, so the next tap flips it again.
        holder.arrowIcon.setTag(isExpand);
    }

}
