// Stands in for loopj android-async-http AsyncHttpClient (obfuscated name a_2); hands on to the real 1.4.6 class.
package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class a_2 extends AsyncHttpClient {

    public a_2(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }

    public void a(int maxConnections) {
        setMaxConnections(maxConnections);
    }

    public void b(int timeout) {
        setTimeout(timeout);
    }

    public void b() {
        removeAllHeaders();
    }

    public void a(String header, String value) {
        addHeader(header, value);
    }

    public void a(Context context, String url, Header[] headers, t params, ResponseHandlerInterface handler) {
        get(context, url, headers, params, handler);
    }

    public void a(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface handler) {
        post(context, url, entity, contentType, handler);
    }

    public void a(Context context, String url, t params, ResponseHandlerInterface handler) {
        post(context, url, params, handler);
    }
}
