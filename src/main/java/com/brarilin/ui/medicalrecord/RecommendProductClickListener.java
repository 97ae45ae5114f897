/*
 * Opens the product introduction page for a tapped recommended product and logs an analytics event
 * that carries the product id.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

/**
 * Classname HealthDataResultFragment$RecommendProductAdapter$ViewHold$1 <br/>
 */
class RecommendProductClickListener implements View.OnClickListener {
    final HealthDataResultFragment.ProductAdapter.ProductViewHolder holder;

    RecommendProductClickListener(HealthDataResultFragment.ProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row's root view tag must hold its ShopCartWrapEntity; any other tag type throws
        // ClassCastException here.
        String productId = ((ShopCartWrapEntity) holder.rootView.getTag()).productId;
        // The event value is view_product_ followed by the id, so id 42 gives view_product_42
        // under the link key.
        AnalyticsUtils.onEventKeyValue(v.getContext(), "home_recommend_product", "link", "view_product_" + productId);
        JJKProductActivity.startIntroduceById(v.getContext(), productId, 2);
    }
}
