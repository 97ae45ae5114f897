package com.brarilin.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a payment request: jjk_result holds tradeNo and result, the signed order info for
 * Alipay (text) or the WeChat pay parameters (appId, partnerId, prepayId, packageName, noncestr,
 * timestamp, sign).
 */
public class OrderPayResultV6Entity extends BaseCommonResult {
    private JsonObject jjk_result;

    public JsonObject getJjk_result() {
        return jjk_result;
    }

    public String getTradeNo() {
        return jjk_result.get("tradeNo").getAsString();
    }

    public String getResultStr() {
        JsonElement result = jjk_result.get("result");
        return result.isJsonPrimitive() ? result.getAsString() : result.toString();
    }

    public JSONObject getResultObj() {
        try {
            return new JSONObject(getResultStr());
        } catch (JSONException e) {
            return null;
        }
    }
}
