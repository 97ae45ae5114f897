/*
 * Turns the doctor-list network reply into a call to FloatActionView.showDoctorList for the held
 * view. On success the reply is parsed with Gson, and on failure or network error null is passed
 * instead.
 */
package com.brarilin.ui.customviews;

import com.google.gson.Gson;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.middleware.net.NetCallback;

class DoctorListCallback implements NetCallback {
	
	final FloatActionView view;
	
	DoctorListCallback(FloatActionView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(String data) {
		Gson gson = new Gson();
		DoctorListItem.DoctorListV7Result result = gson.fromJson(data, DoctorListItem.DoctorListV7Result.class);
		// If the parsed reply reports no success or has no result list, showDoctorList is not
		// called at all, while the two error paths still call it with null.
		if (result.isSuccess() && result.getJjk_result() != null) {
			FloatActionView.showDoctorList(view, result.getJjk_result());
		}
	}

	@Override
	public void onFailure(String data) {
		FloatActionView.showDoctorList(view, null);
		
	}

	@Override
	public void onNetworkError() {
		FloatActionView.showDoctorList(view, null);
		
	}

}
