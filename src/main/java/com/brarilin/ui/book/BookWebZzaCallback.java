/*
 * Loads a web page into the fragment from the first entry of a server list. That entry's service
 * URL gets the user's token and requestFlag=app appended, then goes to the fragment's WebView.
 */
package com.brarilin.ui.book;

import com.google.gson.Gson;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.ZZAEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

class BookWebZzaCallback implements NetCallback {
	final BookWebFragment fragment;


	BookWebZzaCallback(BookWebFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(String result) {
		AppUtils.dismissLoadingDialog();
		// Only null is screened here. An empty array loads nothing, and entries after the first
		// are ignored.
		if (result != null) {
			ZZAEntity.ZZAServerEntity[] ZzaEntity = new Gson().fromJson(result, ZZAEntity.ZZAServerEntity[].class);

			if(ZzaEntity != null && ZzaEntity.length > 0){
				// Example: a service URL ending in /detail with token abc becomes
				// /detail?token=abc&requestFlag=app.
				String serviceUrl =  ZzaEntity[0].getServiceUrl()
						+ "?token=" + UserEntity.getInstance().getmToken()
						+ "&requestFlag=app";

				// the token is kept out of the log
				Logger.warn("BookWebFragment", "the ZZA detail server is " + ZzaEntity[0].getServiceUrl());

				fragment.mWebView.loadUrl(serviceUrl);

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
