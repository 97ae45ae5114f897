/*
 * Receives one page of product results for ProductListActivity and merges it into the activity's
 * list. A successful response for page 1 or lower replaces the list, and later pages are appended.
 * The page counter advances only on success, so a failed or empty load asks for the same page
 * again. Load-more is enabled only when a full page of 20 comes back. Each callback path ends the
 * refresh, and failures also show a network-error toast.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class ProductListCallback implements NetCallback {
    final ProductListActivity activity;

    ProductListCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();

        if (!TextUtils.isEmpty(result)) {
            final ProductEntity.ProductListResultEntity resultEntity = new Gson().fromJson(result, ProductEntity.ProductListResultEntity.class);
            if (resultEntity.isSuccess() && resultEntity.getJjk_result() != null) {
                // Page 1 or below means a fresh load, so the old products are cleared first and a
                // reload does not duplicate rows.
                if (activity.page <= 1) {
                    activity.products.clear();
                }

                // a page with fewer than 20 items is the last one
                if (resultEntity.getJjk_result().size() < 20) {
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }
                activity.products.addAll(resultEntity.getJjk_result());

                // The adapter is given the activity's own list, so the products just added are
                // what it displays.
                activity.adapter.setProducts(activity.products);
                activity.adapter.notifyDataSetChanged();
                // Incremented only after a successful page, so the next request asks for the
                // following page.
                ++activity.page;
            }
        }
        // Placed outside the success checks, so an empty or unsuccessful response also ends the
        // refresh.
        activity.onRefreshComplete();
    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissLoadingDialog();
        activity.onRefreshComplete();
        // The toast uses the application context rather than the activity.
        Toast.makeText(JJKApplication.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        activity.onRefreshComplete();
        Toast.makeText(JJKApplication.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }
}
