/*
 * Sends three kinds of request through one shared asynchronous HTTP client: GET requests with form
 * parameters, POST requests with a JSON string body, and multipart uploads. Each send method first
 * calls getClient, which resets the shared client's headers and timeout, and then re-adds the
 * common headers with applyHeaders before making the call, so no request inherits settings from
 * the one before. Responses go to a NetResponseHandler that wraps the caller's NetCallback. On
 * failure that handler calls checkLoginExpired, which clears the stored login when the body
 * carries a token code.
 */
package com.brarilin.middleware.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.MultipartRequestParams;
import com.loopj.android.http.SendTimeHeadersClient;
import com.google.gson.Gson;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.usercenter.TextHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.entity.StringEntity;

/**
 * 类名称：NetClient<br/>
 * 类描述：网络请求客户端
 */
public class NetClient {
    public static final int MAX_RETRIES = AppConstants.pageSize;
    public static final int TIMEOUT = AppConstants.writeTimeout;
    public static String CONTENT_TYPE = "application/json;charset=utf-8";
    /**
     * Every request uses this single client. Its headers and timeout are mutable state that
     * getClient resets, so headers must be added after getClient and before the request call.
     */
    private static AsyncHttpClient sharedClient = new SendTimeHeadersClient(false,
            80, 443);

    // Return a AsyncHttpClient object with common settings
    public synchronized static AsyncHttpClient getClient() {

        AsyncHttpClient client = sharedClient;
        client.removeAllHeaders();
        // Restores the default timeout, undoing the longer timeout that sendMultipartRequest sets
        // on this same instance.
        client.setTimeout(TIMEOUT);
        client.setMaxConnections(MAX_RETRIES);
        return client;
    }

    public static Map<String, String> toSortedMap(
            RequestParams fileRequestParams) throws IOException {
        // A TreeMap orders keys alphabetically, so {b=2, a=1} becomes {a=1, b=2}. A null inner map
        // gives an empty map.
        Map<String, String> map = new TreeMap<String, String>();
        Map<String, String> params = fileRequestParams.getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    /** 设置头部信息 */
    private static void applyHeaders(AsyncHttpClient asyncHttpClient) {

        // The Authorization header is sent only when a token is stored, so requests made before
        // login go out without it.
        if (!TextUtils.isEmpty(UserEntity.getInstance().getmToken())) {
            asyncHttpClient.addHeader("Authorization",
                    UserEntity.getInstance().getmToken());
        }
        asyncHttpClient.addHeader("Accept-Language", "zh-CN,zh");
        asyncHttpClient.addHeader("x-jjk-ver", DeviceUtils
                .getAppVersion(AppConstants.packageName));
        if (!TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            asyncHttpClient
                    .addHeader("x-jjk-duid", DeviceUtils.getDeviceId());
        }
        asyncHttpClient.addHeader("User-Agent", buildUserAgent());
        asyncHttpClient.addHeader("device-name", DeviceUtils.getDeviceBrand() + " "
                + DeviceUtils.getDeviceModel());
        asyncHttpClient.addHeader("network-type", DeviceUtils.getNetworkType());
        asyncHttpClient.addHeader("appType", "1");
    }

    /** 构建User-Agent */
    private static String buildUserAgent() {

        return "JiJianKang/" + DeviceUtils.getAppVersion(AppConstants.packageName) + " ("
                + DeviceUtils.getAndroidVersion().toLowerCase() + ")";
    }

    /**
     * 以表单参数发送请求数据
     *
     * @param apiUrl
     * @param fileRequestParams
     * @param callback
     */
    public static void sendRequest(Context context,String apiUrl,SimpleHeader[] simpleHeaders,
                                   RequestParams fileRequestParams, NetCallback callback) {

        AsyncHttpClient client = getClient();
        client.removeAllHeaders();
        client.addHeader("Content-Type", CONTENT_TYPE);
        applyHeaders(client);
        NetResponseHandler responseHandler = new NetResponseHandler(callback);

        try {
            // A null RequestParams sends the GET with no query parameters; otherwise the
            // parameters are passed in sorted key order.
            com.loopj.android.http.RequestParams asyncHttpParams = fileRequestParams != null ? new com.loopj.android.http.RequestParams(
                    toSortedMap(fileRequestParams)) : null;
            client.get(context, apiUrl,simpleHeaders, asyncHttpParams,
                    responseHandler);
            Logger.warn("JJKNetClient", apiUrl);
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    public static void sendRequest(Context context,String apiUrl,
                                   RequestParams fileRequestParams, NetCallback callback) {
        sendRequest(context,apiUrl,null,fileRequestParams,callback);
    }

    public static void sendRequest(Context context,String apiUrl, NetCallback callback) {
        sendRequest(context,apiUrl, (RequestParams) null, callback);
    }

    /**
     * 以Json格式请求数据
     *
     * @param apiUrl
     * @param params
     * @param callback
     */
    public static void sendJsonRequest(Context context, String apiUrl,
                                       String params, NetCallback callback) {

        AsyncHttpClient asyncHttpClient = getClient();
        // No Content-Type header is added here, unlike in sendRequest; the content type goes to
        // the post call as CONTENT_TYPE instead.
        asyncHttpClient.removeAllHeaders();
        applyHeaders(asyncHttpClient);

        try {
            NetResponseHandler handler = new NetResponseHandler(callback);
            // The JSON string is encoded as UTF-8. Any exception from this step or from post is
            // only printed, and the callback is never called.
            StringEntity entity = new StringEntity(params, "utf-8");
            asyncHttpClient.post(context, apiUrl, entity, CONTENT_TYPE,
                    handler);
            Logger.warn("JJKNetClient", apiUrl);
        } catch (Exception ie) {
            ie.printStackTrace();
        }

    }

    /** 上传文件 */
    public static void sendMultipartRequest(Context context, String apiUrl,
                                            MultipartRequestParams params, NetCallback callback) {
        AsyncHttpClient asyncHttpClient = getClient();
        asyncHttpClient.removeAllHeaders();
        applyHeaders(asyncHttpClient);
        // Raised to 120 000 ms for uploads. This timeout stays on the shared client until the next
        // getClient call resets it to TIMEOUT.
        asyncHttpClient.setTimeout(120 * 1000);
        NetResponseHandler handler = new NetResponseHandler(callback);

        try {
            asyncHttpClient.post(context, apiUrl, params, handler);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    /**
     * 检查当前是否还处于登陆状态
     *
     * @param responseBody
     */
    static void checkLoginExpired(byte[] responseBody) {

        // Decodes the body with the platform default charset and expects a JSON object with a
        // resultCode field.
        String stringedResponse = new String(responseBody);
        Gson gson = new Gson();
        try {
            NetResultEntity entity = gson.fromJson(stringedResponse,
                    NetResultEntity.class);
            // Three cases throw here and are only printed, leaving the login untouched: a body
            // Gson cannot parse, an empty body (which yields a null entity), or a missing
            // resultCode.
            String errorCode = entity.getResultCode();
            if (errorCode.equalsIgnoreCase(NetErrorCodes.ERROR_INVALID_TOKEN)
                    || errorCode
                    .equalsIgnoreCase(NetErrorCodes.ERROR_EXPIRED_TOKEN)) {
                // The login data is cleared before the event is posted, so subscribers that
                // receive the TextHolder carrying the code run after the clearing.
                UserEntity.getInstance().clearLoginInfo();
                EventBus.getDefault().post(new TextHolder(errorCode));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
