// Stands in for loopj android-async-http AsyncHttpClient (obfuscated name a_2); hands on to the real 1.4.6 class.
package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a_2 extends AsyncHttpClient {
    // The library adds its client headers when a request runs on its pool, while NetClient clears and sets them anew
    // for each request it sends; so each request carries the headers as they stand when it is sent.
    private final Map<String, String> headers = new LinkedHashMap<>();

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
        headers.clear();
    }

    public void a(String header, String value) {
        headers.put(header, value);
    }

    private Header[] sent(Header... extra) {
        List<Header> all = new ArrayList<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            all.add(new BasicHeader(header.getKey(), header.getValue()));
        }
        if (extra != null) {
            all.addAll(Arrays.asList(extra));
        }
        return all.toArray(new Header[0]);
    }

    public void a(Context context, String url, Header[] headers, t params, ResponseHandlerInterface handler) {
        get(context, url, sent(headers), params, handler);
    }

    public void a(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface handler) {
        post(context, url, sent(), entity, contentType, handler);
    }

    public void a(Context context, String url, t params, ResponseHandlerInterface handler) {
        post(context, url, sent(), params, null, handler);
    }
}
