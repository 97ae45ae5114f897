/*
 * Toggles the checked state of the sale item kept in the row's tag, then re-renders every item in
 * the activity's saleItems.
 */
package com.brarilin.ui.health;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.utils.AppUtils;

class ProductSelectClickListener implements View.OnClickListener {
    final HealthAbnormalActivity.SaleItemHolder holder;

    ProductSelectClickListener(HealthAbnormalActivity.SaleItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        ShopCartWrapEntity entity = (ShopCartWrapEntity) holder.saleRoot.getTag();
        // Products already present in productMap cannot be toggled; a toast with
        // no_single_select_recheck is shown and bchecked is left unchanged.
        if (holder.activity.productMap.containsKey(entity.productId)){
            AppUtils.showToast(holder.activity, holder.activity.getString(R.string.no_single_select_recheck));
            return;
        }
        entity.bchecked = !entity.bchecked;
        holder.activity.renderSaleItems(holder.activity.saleItems);
    }

}
