/*
 * Handles the review-recommendation response by rebuilding the activity's sale list from the
 * returned products and redrawing it, then refreshing the recheck area from the same result. Every
 * outcome dismisses the loading dialog first.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ReviewRecommendEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.HealthSaleItem;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * 复查推荐请求回调
 */
class ReviewRecommendCallback implements NetCallback {
    final MidSaleModuleActivity activity;

    ReviewRecommendCallback(MidSaleModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(resp)) {
            Gson gson = new Gson();
            ReviewRecommendEntity.ReviewRecommendResultEntity result = gson.fromJson(resp, ReviewRecommendEntity.ReviewRecommendResultEntity.class);
            if (result != null) {
                if (result.isSuccess()) {
                    ReviewRecommendEntity entity = result.getJjk_result();
                    if (entity != null && entity.getProducts() != null) {

                        List<HealthSaleItem> items = entity.getProducts();
                        // The list is cleared only once a product list is present, so a failed or
                        // product-less reply leaves the previous items in place.
                        activity.saleList.clear();

                        String parentId = activity.productId;

                        for (HealthSaleItem item : items) {
                            // Each product is wrapped with the activity's sourceType, and the
                            // activity's productId becomes its parent id.
                            activity.saleList.add(ShopCartWrapEntity.convertHealthSale(item
                                    , activity.sourceType, parentId));
                        }

                        activity.renderSaleItems(activity.saleList);
                        activity.updateRecheckArea(entity);
                    }
                } else {
                    // A non-success reply shows the server's message and leaves the sale list as
                    // it was.
                    AppUtils.showToast(activity.getApplicationContext(), result.jjk_resultMsg);
                }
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
