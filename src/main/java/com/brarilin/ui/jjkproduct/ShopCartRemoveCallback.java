/*
 * Completes a request that removes a batch of cart items. When the parsed response reports
 * success, it refreshes ShopCartManager and removes the same items from the fragment's cartItems.
 * It then sets editMode to 0, calls updateEditMode and redraws the list. Any other outcome only
 * dismisses the loading dialog, so the items stay on screen.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;

class ShopCartRemoveCallback implements NetCallback {
    final ShopCartFragment fragment;
    /**
     * The entries that were sent for removal; ArrayList.removeAll matches them against cartItems
     * using equals.
     */
    final ArrayList items;

    ShopCartRemoveCallback(ShopCartFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            ShopCartEntity resultEntity = (new Gson()).fromJson(result, ShopCartEntity.class);
            if (resultEntity.isSuccess()) {
                ShopCartManager.getInstance().updateItems(resultEntity.getJjk_result());
                this.fragment.cartItems.removeAll(items);
                // The field is written before updateEditMode is called, so the update sees mode 0.
                this.fragment.editMode = 0;
                this.fragment.updateEditMode();
                this.fragment.refreshList();
            }
        }

    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
