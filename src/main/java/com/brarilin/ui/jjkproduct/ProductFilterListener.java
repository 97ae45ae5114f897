/*
 * Copies the type, subtype and sort chosen in the FilterManager into the list activity's fields,
 * then calls the activity's onRefresh so the next load can read the new choices.
 */
package com.brarilin.ui.jjkproduct;

import com.brarilin.ui.customviews.filter.FilterManager;

class ProductFilterListener implements FilterManager.OnFilterChangeListener {
    final ProductListActivity activity;

    ProductFilterListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(String productType, String productSubType, String productSort) {
        activity.productType = productType;
        activity. productSubType = productSubType;
        activity.productSort = productSort;
        activity.onRefresh();
    }
}
