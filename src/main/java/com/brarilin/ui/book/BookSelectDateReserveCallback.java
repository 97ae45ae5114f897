/*
 * Handles the reservation reply on the date screen. A successful reply with order type "6" and no
 * Cj extra package goes one of two ways: to the recommendation screen when the CM flag is set,
 * otherwise to cancelBooking. Every other successful reply opens the Ciji success screen. Rejected
 * and empty replies show a toast.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.event.CheckupEvent;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import io.rong.eventbus.EventBus;

class BookSelectDateReserveCallback implements NetCallback {
	final BookSelectDateActivity activity;

	BookSelectDateReserveCallback(BookSelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (!TextUtils.isEmpty(result)) {
			BaseCommonResult resultObj = new Gson().fromJson(result, BaseCommonResult.class);
			if (resultObj.isSuccess()) {
				AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_appoint", "state", "success");
				// Example: order type "6" with both package flags false reaches cancelBooking.
				// Order type "6" with the Cj flag true takes the outer else and opens the Ciji
				// success screen.
				if (activity.bookInfo.getOrderType().equals("6") && !activity.bookInfo.isHasCjExtalPackage()) {
					if (activity.bookInfo.isHasCMExtralPackage()) {
						// 有补充套餐时跳转到推荐页面
						AppUtils.dismissLoadingDialog();
						Intent intent = ParentRecommendActivity.createBookSuccessIntent(activity);
						activity.startActivity(intent);
						// Both success branches post the same CheckupEvent(false) on the default
						// bus, and they post it before finishing the flow screens.
						EventBus.getDefault().post(new CheckupEvent(false));
						activity.finishBookFlow();
						activity.finish();
					} else {
						// This branch does not dismiss the loading dialog here.
						activity.cancelBooking();
					}
				} else {
					// 预约成功直接进入成功页面
					AppUtils.dismissLoadingDialog();
					Intent intent = BookCijiSuccessActivity.createIntent(activity);
					activity.startActivity(intent);
					EventBus.getDefault().post(new CheckupEvent(false));
					activity.finishBookFlow();
					activity.finish();
				}
			} else {
				AnalyticsUtils.onEventKeyValue(activity, "test_reserve_step_appoint", "state", "fail");
				AppUtils.dismissLoadingDialog();
				// The application context is used for the toast, so it does not depend on this
				// activity still being shown.
				Toast.makeText(JJKApplication.getAppContext(), resultObj.jjk_resultMsg,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			AppUtils.dismissLoadingDialog();
			// An empty body gets a fixed local message, because there is no server message to
			// show.
			Toast.makeText(JJKApplication.getAppContext(), "预约失败", Toast.LENGTH_SHORT).show();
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
