/*
 * Adapts the HTTP library's byte-array callbacks to the string callbacks of NetCallback. A success
 * passes the body text on. A failure with a body first runs the login-expiry check and then passes
 * the body to onFailure. A failure with no body is reported as a network error.
 */
package com.brarilin.middleware.net;

import com.brarilin.middleware.utils.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 类名称：NetResponseHandler<br/>
 * 类描述：网络请求响应回调
 */
class NetResponseHandler extends AsyncHttpResponseHandler {

    private final String tag = "JJKAsyncHttpResponseHandler";
    private NetCallback callback;

    public NetResponseHandler(NetCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String stringedResponse = responseBody == null ? "" : new String(responseBody);
        try {
            // If the callback throws, the response is not logged and onNetworkError is called
            // instead. A null callback ends the same way, and the second exception is swallowed.
            callback.onSuccess(stringedResponse);
            Logger.warn(tag, stringedResponse);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                callback.onNetworkError();
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        try {
            if (responseBody != null) {
                final byte[] tempBytes = responseBody;
                NetClient.checkLoginExpired(tempBytes);

                String stringedResponse = new String(responseBody);

                callback.onFailure(stringedResponse);
            } else {
                if (error != null) {
                    Logger.warn(tag, error.toString());
                }
                try {
                    callback.onNetworkError();
                } catch (Exception e2) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
