/*
 * Handles the buy-now cart reply for the product page, and every outcome first dismisses the
 * loading dialog. An unsuccessful result toasts the server message. A successful one wraps each
 * returned cart item, records an analytics event, opens the pay activity with the wrapped list and
 * finishes the current activity.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;

class ShopCartBuyCallback implements NetCallback {
    final ProductIntroduceFragment fragment;

    ShopCartBuyCallback(ProductIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            ShopCartEntity result = new Gson().fromJson(response, ShopCartEntity.class);
            if (!result.isSuccess()) {
                AppUtils.showToast(fragment.getActivity(), result.jjk_resultMsg);
            } else {
                ArrayList<ShopCartWrapEntity> entities = new ArrayList<>();
                // A null item list still goes on to payment, with an empty list.
                if (result.getJjk_result() != null) {
                    for (ShopCartEntity.ShopCartItemEntity entity : result.getJjk_result()) {
                        entities.add(ShopCartWrapEntity.convertShopCart(entity));
                    }
                }
                // The event value puts the product id into a key, so id 42 gives product_42_buy.
                AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "product_detail", "action", "product_" + fragment.product.getId() + "_buy");
                JJKProductPayActivity.start(fragment.getActivity(),
                        entities, null, "type_normal");
                // Finishing after start leaves the pay screen where the product page was.
                fragment.getActivity().finish();
            }
        }
    }

    @Override
    public void onFailure(String response) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
