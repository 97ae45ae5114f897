/*
 * Handles the reply to the product subject request. A non-empty, successful reply is parsed with
 * Gson, and its subject list goes to the activity's filter manager with the current type and
 * subtype, after which the adapter is told to redraw. Failure and network error both show the same
 * short toast, using the application context.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.ProductSubjectEntity;
import com.brarilin.middleware.net.NetCallback;

import java.util.List;

class ProductSubjectCallback implements NetCallback {
    final ProductListActivity activity;

    ProductSubjectCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // An empty or null response is dropped with no toast.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            ProductSubjectEntity.ProductSubjectResult result = gson.fromJson(response, ProductSubjectEntity.ProductSubjectResult.class);
            // An unsuccessful result or a missing list also returns at once, leaving the filter
            // data and the adapter untouched.
            if (!result.isSuccess()) {
                return;
            }
            if (result.getJjk_result() == null) {
                return;
            }
            List<ProductSubjectEntity> productSubjectEntities = result.getJjk_result();
            activity.filterManager.setData(productSubjectEntities, activity.productType, activity.productSubType);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String response) {
        Toast.makeText(JJKApplication.getAppContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(JJKApplication.getAppContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }
}
