/*
 * Receives the order detail network reply and hides the loading dialog in every outcome. On a
 * non-empty reply it parses the JSON with Gson, stores the order on the fragment only when the
 * reply reports success, then redraws the detail.
 */
package com.brarilin.ui.order;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class OrderDetailRequestCallback implements NetCallback {
    final OrderDetailFragment fragment;

    OrderDetailRequestCallback(OrderDetailFragment o) {
        fragment = o;
    }

    @Override
    public void onSuccess(String result) {
        fragment.doNothing();
        AppUtils.dismissLoadingDialog();
        // A null or empty reply skips both parsing and the refresh.
        if (!TextUtils.isEmpty(result)) {
            ProductEntity.OrderEntitiesResult orderResult = new Gson().fromJson(result, ProductEntity.OrderEntitiesResult.class);
            if (orderResult.isSuccess()) {
                fragment.orderEntity = orderResult.getJjk_result();
            }
            // The refresh also runs when the reply reports failure, so the screen is redrawn with
            // whatever order the fragment already held.
            fragment.refreshOrderDetail();
        }
    }

    @Override
    public void onFailure(String err) {
        AppUtils.dismissLoadingDialog();

    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
