/*
 * Handles the recheck-settlement response. On success, it converts every returned cart item into a
 * ShopCartWrapEntity and opens the pay screen in recheck mode with the activity's checkInfo. A
 * failed reply shows the server message, and every outcome dismisses the loading dialog.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;

/**
 * 复查结算请求回调
 */
class ShopCartRecheckCallback implements NetCallback {

    final MidSaleModuleActivity activity;

    ShopCartRecheckCallback(MidSaleModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(resp)) {
            Gson gson = new Gson();
            // The parsed result must not be null, because isSuccess is called on it directly.
            ShopCartEntity result = gson.fromJson(resp, ShopCartEntity.class);

            if (result.isSuccess()) {
                ArrayList<ShopCartWrapEntity> checkCarts = new ArrayList<ShopCartWrapEntity>();

                // A missing item list still opens the pay screen, with an empty list.
                if (result.getJjk_result() != null) {
                    for (ShopCartEntity.ShopCartItemEntity entity : result.getJjk_result()) {
                        checkCarts.add(ShopCartWrapEntity.convertShopCart(entity));
                    }
                }

                JJKProductPayActivity.start(activity, checkCarts, activity.checkInfo,
                        "type_recheck");
            } else {
                AppUtils.showToast(activity, result.jjk_resultMsg);
            }

        }
    }

    @Override
    public void onFailure(String resp) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }

}
