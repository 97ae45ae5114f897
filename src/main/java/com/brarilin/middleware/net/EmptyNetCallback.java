/*
 * A NetCallback whose three methods do nothing, for callers that ignore the outcome of a request.
 */
package com.brarilin.middleware.net;

public class EmptyNetCallback implements NetCallback {

	@Override
	public void onSuccess(String result) {
		
	}

	@Override
	public void onFailure(String result) {
		
	}

	@Override
	public void onNetworkError() {
		
	}

}
