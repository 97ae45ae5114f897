/*
 * Handles the cart-load response. A non-empty body is parsed and pushed into the shared
 * ShopCartManager. The fragment is then given the manager's items and redraws its list. Only
 * onSuccess is overridden; other outcomes keep EmptyNetCallback's behaviour.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

class ShopCartLoadCallback extends EmptyNetCallback {
    final ShopCartFragment fragment;

    ShopCartLoadCallback(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();

        if (!TextUtils.isEmpty(result)) {
            ShopCartEntity resultEntity = (new Gson()).fromJson(result, ShopCartEntity.class);
            ShopCartManager.getInstance().updateItems(resultEntity.getJjk_result());
        }

        // This runs even when the body is empty, so the fragment shows whatever items the manager
        // already holds.
        fragment.setCartItems(ShopCartManager.getInstance().getItems());
        this.fragment.refreshList();
    }
}
