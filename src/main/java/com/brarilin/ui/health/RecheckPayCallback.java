/*
 * Turns the server's cart reply into a payment screen for HealthAbnormalActivity. After the
 * loading dialog is dismissed, a non-empty reply is parsed. A failure shows the server message. On
 * success, each returned cart item is wrapped with ShopCartWrapEntity.convertShopCart, and
 * JJKProductPayActivity starts with those items, the check info converted from the activity's
 * saleData, and type "type_recheck".
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.ReqHealthCheckInfo;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;

import java.util.ArrayList;

class RecheckPayCallback implements NetCallback {
    final HealthAbnormalActivity activity;

    RecheckPayCallback(HealthAbnormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            ShopCartEntity cartEntity = gson.fromJson(response, ShopCartEntity.class);
            if(!cartEntity.isSuccess()) {
                AppUtils.showToast(activity, cartEntity.jjk_resultMsg);
                return;
            }

            //根据返回信息去支付
            ArrayList<ShopCartWrapEntity> result = new ArrayList<ShopCartWrapEntity>();
            // A null item list still opens the payment screen, with an empty list of items.
            if(cartEntity.getJjk_result()!=null){
                for(ShopCartEntity.ShopCartItemEntity item : cartEntity.getJjk_result()){
                    ShopCartWrapEntity wrapEntity = ShopCartWrapEntity.convertShopCart(item);
                    result.add(wrapEntity);
                }
            }
            // The activity stays open after payment starts, while onFailure and onNetworkError
            // only dismiss the dialog.
            ReqHealthCheckInfo reqHealthCheckInfo = ReqHealthCheckInfo.convertAbnormal(activity.saleData);
            JJKProductPayActivity.start(activity, result, reqHealthCheckInfo, "type_recheck");
        }

    }

    @Override
    public void onFailure(String body) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
    }
}
