/*
 * Receives the outcome of a request, either as the response text or as a network error with no
 * body.
 */
package com.brarilin.middleware.net;

public interface NetCallback {

    public void onSuccess(String result);

    public void onFailure(String result);

    public void onNetworkError();
}
