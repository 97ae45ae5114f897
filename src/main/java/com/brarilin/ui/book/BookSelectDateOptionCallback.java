/*
 * Handles the server reply after a date is chosen. On success it opens the booking-success screen
 * with the returned result and the activity's booking info, then closes the booking-flow screens.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckupOptionEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class BookSelectDateOptionCallback implements NetCallback {
	final BookSelectDateActivity activity;

	BookSelectDateOptionCallback(BookSelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// The dialog is dismissed before anything else, so empty bodies and rejected replies also
		// clear it. A rejected reply shows no message.
		AppUtils.dismissLoadingDialog();
		if (!TextUtils.isEmpty(result)) {
			CheckupOptionEntity.CheckupOptionResult resultObj = new Gson().fromJson(result, CheckupOptionEntity.CheckupOptionResult.class);
			if (resultObj.isSuccess()) {
				Intent intent = BookSuccessActivity.newIntent(activity, resultObj.getJjk_result(), activity.bookInfo);
				activity.startActivity(intent);
				// BookSuccessActivity is not among the names finishBookFlow targets, so the screen
				// just started stays while the flow behind it closes.
				activity.finishBookFlow();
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
