// Stands in for loopj android-async-http AsyncHttpClient's client headers: 1.4.6 adds them when a request runs on its
// pool, while NetClient clears and sets them anew for each request it sends; so here each request carries the headers
// as they stand when it is sent.
package com.loopj.android.http;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HttpContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendTimeHeadersClient extends AsyncHttpClient {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public SendTimeHeadersClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }

    @Override
    public void removeAllHeaders() {
        headers.clear();
    }

    @Override
    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                        String contentType, ResponseHandlerInterface responseHandler, Context context) {
        List<Header> sent = new ArrayList<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sent.add(new BasicHeader(header.getKey(), header.getValue()));
        }
        sent.addAll(Arrays.asList(uriRequest.getAllHeaders()));
        uriRequest.setHeaders(sent.toArray(new Header[0]));
        return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, context);
    }
}
