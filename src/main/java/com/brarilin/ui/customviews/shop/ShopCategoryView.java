/*
 * Lays out shop category tiles in a vertical LinearLayout, grouping them into horizontal rows of
 * three.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.widget.LinearLayout;

import com.brarilin.R;
import com.brarilin.entity.shop.ShopCategoryItemEntity;

import java.util.List;

/**
 * The category tiles of the shop home, three to a row inside the screen padding.
 */
public class ShopCategoryView extends LinearLayout {
    private Context context;

    public ShopCategoryView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.v6_spacing_screen_padding);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * categories must not be null. Each call rebuilds the view from scratch, and a new row starts
     * at every index divisible by 3. For example, 7 items start rows at 0, 3 and 6, giving rows of
     * 3, 3 and 1 tiles.
     */
    public void bindCategories(List<ShopCategoryItemEntity> categories) {
        removeAllViews();
        // row is null only until index 0, which always creates a row, so addView never runs on
        // null.
        LinearLayout row = null;
        for (int i = 0; i < categories.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            ShopCategoryItemView itemView = new ShopCategoryItemView(context);
            itemView.bind(categories.get(i));
            row.addView(itemView);
        }
    }
}
