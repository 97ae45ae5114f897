/*
 * Handles recommendation data for the parent recommendation screen. A rejected reply shows the
 * server message. A successful reply with a result stores it in recommendData and renders it
 * through showRecommendData.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.RecommendDataEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;

class ParentRecommendDataCallback implements NetCallback {
	final ParentRecommendActivity activity;

	ParentRecommendDataCallback(ParentRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// The dialog is dismissed first, so empty bodies and rejected replies also clear it.
		AppUtils.dismissLoadingDialog();
		if (!TextUtils.isEmpty(result)) {
			RecommendDataEntity.RecommendDataResultEntity resultObj =
					new Gson().fromJson(result, RecommendDataEntity.RecommendDataResultEntity.class);
			if (!resultObj.isSuccess()) {
				AppUtils.showToast(activity.getApplicationContext(), resultObj.jjk_resultMsg);
			} else {
				if (resultObj.getJjk_result() != null) {
					// recommendData is assigned before rendering, so the activity holds the same
					// data it displays.
					activity.recommendData = resultObj.getJjk_result();
					activity.showRecommendData(resultObj.getJjk_result());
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
