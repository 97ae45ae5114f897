/*
 * Handles the add-to-cart reply. On success, the returned cart items are passed to the shared
 * ShopCartManager and a success toast shows, while an unsuccessful result toasts the server's
 * message. Failures and network errors are only logged under the fragment's className2 tag.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

class ShopCartAddCallback implements NetCallback {
    final ProductIntroduceFragment fragment;

    ShopCartAddCallback(ProductIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The raw response is logged before any check, so even an empty reply leaves a trace.
        Logger.warn(fragment.className2, response);
        if (!TextUtils.isEmpty(response)) {
            ShopCartEntity result = new Gson().fromJson(response, ShopCartEntity.class);
            if (result.isSuccess()) {
                ShopCartManager.getInstance().updateItems(result.getJjk_result());
                AppUtils.showToast(fragment.getActivity(), "添加成功");
            } else {
                AppUtils.showToast(fragment.getActivity(), result.jjk_resultMsg);
            }
        }
    }

    @Override
    public void onFailure(String response) {
        Logger.warn(fragment.className2, "++++onFailure++++");
    }

    @Override
    public void onNetworkError() {
        Logger.warn(fragment.className2, "+++++onException++++");
    }
}
