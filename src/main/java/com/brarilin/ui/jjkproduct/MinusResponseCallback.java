/*
 * Completes a minus-button request. Every outcome dismisses the loading dialog. Only a non-empty
 * response that parses to a successful ShopCartEntity changes anything: the shared ShopCartManager
 * items are refreshed, the precomputed quantity goes into both the row text and the entity, and
 * the fragment redraws and recounts prices. On failure or a network error the row keeps its old
 * quantity and no message is shown.
 */
package com.brarilin.ui.jjkproduct;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class MinusResponseCallback implements NetCallback {
    final MinusClickListener parent;
    /**
     * The quantity to display after success, not a list index; MinusClickListener passes the
     * current quantity minus one.
     */
    final int position;
    final ShopCartWrapEntity entity;

    MinusResponseCallback(MinusClickListener parent, int position, ShopCartWrapEntity entity) {
        this.parent = parent;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();

        if (!TextUtils.isEmpty(result)) {
            ShopCartEntity resultEntity = (new Gson()).fromJson(result, ShopCartEntity.class);
            if (resultEntity.isSuccess()) {
                ShopCartManager.getInstance().updateItems(resultEntity.getJjk_result());
                // Both the row text and the entity are updated, because the next plus or minus
                // click reads tvNumber to compute its own target.
                this.parent.itemView.tvNumber.setText("" + this.position);
                this.entity.number = "" + this.position;
                this.parent.fragment.adapter.notifyDataSetChanged();
                this.parent.fragment.updateSelectionAndPrice(this.parent.fragment.cartItems);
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
