/*
 * Turns the server cart reply into checkout input. Each cart item is wrapped through
 * ShopCartWrapEntity.convertShopCart. The activity's booking info and option order type become a
 * ReqHealthCheckInfo. Both are then passed to the product pay screen, tagged type_checkup_option.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.ShopCartEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.ReqHealthCheckInfo;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;

import java.util.ArrayList;

class BookSuccessCartCallback implements NetCallback {
	final BookSuccessActivity activity;

	BookSuccessCartCallback(BookSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		AppUtils.dismissLoadingDialog();
		if (!TextUtils.isEmpty(result)) {
			ShopCartEntity shopCartEntity = new Gson().fromJson(result, ShopCartEntity.class);
			ArrayList<ShopCartWrapEntity> wrappers = new ArrayList<ShopCartWrapEntity>();
			// No success flag is checked. A null result list still opens the pay screen, with an
			// empty wrapper list.
			if (shopCartEntity.getJjk_result() != null) {
				for (ShopCartEntity.ShopCartItemEntity itemEntity : shopCartEntity.getJjk_result()) {
					wrappers.add(ShopCartWrapEntity.convertShopCart(itemEntity));
				}
			}
			// activity.checkupOption must already be set when this reply arrives, because its
			// order type is read here.
			ReqHealthCheckInfo healthCheckInfo = ReqHealthCheckInfo
					.convertBookinfo(activity.bookInfo, activity.checkupOption.getOrderType());
			JJKProductPayActivity.start(activity, wrappers, healthCheckInfo, "type_checkup_option");
		}
	}

	@Override
	public void onFailure(String msg) {
		AppUtils.dismissLoadingDialog();
	}

	@Override
	public void onNetworkError() {
		AppUtils.dismissLoadingDialog();
	}
}
