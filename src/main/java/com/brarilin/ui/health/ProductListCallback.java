/*
 * Fills the consult-doctor activity's product list from a JSON response, picks the selected
 * product and refreshes the screen. Only a non-empty, successful response with at least one
 * product clears and rebuilds activity.products. Any other response leaves the list, the selection
 * and the adapter untouched.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

class ProductListCallback extends EmptyNetCallback {
    final ConsultDoctorActivity activity;

    ProductListCallback(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            final ProductEntity.ProductListResultEntity resultEntity = gson.fromJson(result, ProductEntity.ProductListResultEntity.class);
            // An empty product list is skipped here, which guarantees that products.get(0) below
            // has an element.
            if (resultEntity.isSuccess() && resultEntity.getJjk_result().size() > 0) {
                activity.products.clear();
                for (ProductEntity.ProductListEntity entity : resultEntity.getJjk_result()) {
                    // pre-select the product whose id was passed in
                    if (!TextUtils.isEmpty(activity.productId) && activity.productId.equals("" + entity.getId())) {
                        activity.selectedProduct = entity;
                    }
                    activity.products.add(entity);
                }
                // Falls back to the first product when no id matched. A selection already set from
                // an earlier call is kept instead.
                if (activity.selectedProduct == null) {
                    activity.selectedProduct = (ProductEntity.ProductListEntity) activity.products.get(0);
                }
                activity.showProductInfo(activity.selectedProduct);
                // The adapter is notified only after products has been fully rebuilt.
                activity.adapter.notifyDataSetChanged();
            }

        }
    }
}
