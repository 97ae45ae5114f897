/*
 * Handles the server reply to the add-extra-package screen's unit check. A successful reply that
 * carries a unit list sends the activity on to date selection. A rejected reply shows the server's
 * message instead. Analytics record a success or fail state for the write-group step in either
 * case.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

class BookAddExtraPackageUnitCallback implements NetCallback {
	final BookAddExtraPackageActivity activity;

	BookAddExtraPackageUnitCallback(BookAddExtraPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// An empty body skips the whole block, including the dialog dismissal and the analytics
		// event.
		if (!TextUtils.isEmpty(result)) {
			AppUtils.dismissLoadingDialog();
			CheckUnitEntity.CheckUnitItemResult checkUnitItemResult = new Gson().
					fromJson(result, CheckUnitEntity.CheckUnitItemResult.class);
			// Both conditions must hold. A success flag with a null list falls to the fail branch,
			// which logs "fail" and toasts jjk_resultMsg.
			if (checkUnitItemResult.isSuccess() && checkUnitItemResult.getJjk_result() != null) {
				AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "success");
				List<CheckUnitEntity> unitList = checkUnitItemResult.getJjk_result();
				activity.gotoSelectDate(unitList);
			} else {
				AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_writeGroup", "state", "fail");
				AppUtils.showToast(activity, checkUnitItemResult.jjk_resultMsg);
			}
		}
	}

	@Override
	public void onFailure(String msg) {
		// Transport failures only dismiss the loading dialog. No analytics event or toast is
		// produced.
		AppUtils.dismissLoadingDialog();
	}

	@Override
	public void onNetworkError() {
		AppUtils.dismissLoadingDialog();
	}
}
