/*
 * Handles the product-detail response. When the JSON parses to a successful result that carries a
 * product, it stores the product on the activity and switches to a new introduce fragment built
 * with the activity's sourceType. Empty, failed or product-less responses change nothing.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

/**
 * 获取商品详情请求回调
 */
class ProductDetailCallback extends EmptyNetCallback {

    final JJKProductActivity activity;

    ProductDetailCallback(JJKProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            Gson gson = new Gson();
            ProductEntity.ProductListItemResultEntity result = gson.fromJson(resp, ProductEntity.ProductListItemResultEntity.class);
            if (result != null && result.isSuccess() && result.getJjk_result() != null) {
                activity.product = result.getJjk_result();
                activity.switchFragment(null, ProductIntroduceFragment.newInstance(activity.sourceType));
            }
        }
    }
}
