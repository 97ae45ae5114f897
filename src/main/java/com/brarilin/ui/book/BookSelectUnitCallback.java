/*
 * Fills the unit-selection list from the server reply. A successful reply with a non-null list
 * replaces the activity's unitList and rebinds the adapter, passing the current checkUnitId along
 * with the list.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BookSelectUnitCallback implements NetCallback {
	final BookSelectUnitActivity activity;

	BookSelectUnitCallback(BookSelectUnitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		AppUtils.dismissLoadingDialog();
		if (!TextUtils.isEmpty(result)) {
			CheckUnitEntity.CheckUnitItemResult resultObj
					= new Gson().fromJson(result, CheckUnitEntity.CheckUnitItemResult.class);
			// A rejected reply or a null list leaves the previous unitList and the adapter
			// contents unchanged, and shows no message.
			if (resultObj.isSuccess()) {
				if (resultObj.getJjk_result() != null) {
					activity.unitList = resultObj.getJjk_result();
					// The adapter is given the fresh list, then notifyDataSetChanged is called so
					// the view redraws its rows.
					activity.adapter.setData(activity.unitList,
							activity.checkUnitId);
					activity.adapter.notifyDataSetChanged();
				}
			}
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
