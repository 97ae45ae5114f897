/*
 * Shows a titled vertical list of products, built on view_shop_product_layout with the limit-buy
 * and more areas hidden. Each call to bindRecommend replaces the whole list.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.shop.ShopProductRowEntity;

/**
 * The recommended products of the shop home: the section title over one list row per product. It
 * uses the layout of ShopProductRowView with neither the countdown nor the "more" link.
 */
public class ShopRecommendView extends RelativeLayout {
    private Context context;
    private TextView tvTitle;
    private LinearLayout llContainer;

    public ShopRecommendView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this as the root makes the layout's views children here, so the lookups
        // below resolve immediately.
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_layout, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        // Orientation is set in code, so products stack vertically whatever the layout declares.
        llContainer.setOrientation(LinearLayout.VERTICAL);
        findViewById(R.id.ll_more).setVisibility(View.GONE);
        findViewById(R.id.ll_limitbuy).setVisibility(View.GONE);
    }

    /**
     * recommend must not be null. Old rows are removed before the null check, so a null product
     * list leaves only the title showing.
     */
    public void bindRecommend(ShopProductRowEntity recommend) {
        tvTitle.setText(recommend.getTitle());
        llContainer.removeAllViews();
        if (recommend.getProducts() == null) {
            return;
        }
        for (ProductEntity.ProductListEntity product : recommend.getProducts()) {
            // A new ShopProductView is created for each product; none are reused between calls.
            ShopProductView productView = new ShopProductView(context);
            productView.bindProduct(product);
            llContainer.addView(productView);
        }
    }
}
