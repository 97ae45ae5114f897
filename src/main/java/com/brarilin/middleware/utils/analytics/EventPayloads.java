/*
 * Builds the property objects that AnalyticsUtils attaches to tracked events. Each method creates
 * a new JSONObject, puts its String arguments under fixed snake_case keys, and returns it. A
 * JSONException is printed and swallowed, so callers always get an object back, holding whatever
 * keys were put before the failure. With Android's org.json a null argument removes its key
 * instead of storing a JSON null, so null values are simply left out. Every value, including
 * prices, counts and status, is stored as a string.
 */
package com.brarilin.middleware.utils.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloads {
    // 首页访问
    public static JSONObject actionPayload(String action) {
        JSONObject data = new JSONObject();
        try {
            // The caller's page name is stored under action; trackHealthHome is the method that
            // passes it here.
            data.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 发起咨询
    // 医生ID,医生名
    public static JSONObject doctorPayload(String doctorId, String doctorName) {
        JSONObject data = new JSONObject();
        try {
            // Example: ("17", "Dr A") yields {"doctor_id":"17","doctor_name":"Dr A"}.
            data.put("doctor_id", doctorId);
            data.put("doctor_name", doctorName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 分享
    // 分享类型,查看页面
    public static JSONObject sharePayload(String shareType, String viewPage) {
        JSONObject data = new JSONObject();
        try {
            data.put("share_type", shareType);
            data.put("view_page", viewPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 商品详情页浏览
    // 商品ID,商品名称,支付价格,单价,来源
    public static JSONObject productPayload(String productId, String productName, String price,
                                            String original_price, String source) {
        JSONObject data = new JSONObject();
        try {
            data.put("product_id", productId);
            data.put("product_name", productName);
            // Both prices are stored as the strings the caller passes, with no parsing or
            // formatting, so their number format is whatever the caller uses.
            data.put("price", price);
            data.put("original_price", original_price);
            data.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 家庭成员设备连接
    // 设备类型,活动ID,活动名称
    public static JSONObject devicePayload(String deviceType, String activityId, String activityName) {
        JSONObject data = new JSONObject();
        try {
            data.put("device_type", deviceType);
            data.put("activity_id", activityId);
            // The activityName parameter is stored under the key company; AnalyticsUtils passes
            // its company argument into this slot.
            data.put("company", activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 家庭成员排行榜浏览
    // 排行榜类型,设备类型,活动ID,活动名称
    public static JSONObject rankPayload(String rankType, String deviceType, String activityId, String activityName) {
        JSONObject data = new JSONObject();
        try {
            data.put("rank_type", rankType);
            data.put("device_type", deviceType);
            data.put("activity_id", activityId);
            // As in devicePayload, the activityName parameter lands under company.
            data.put("company", activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 家庭成员设备同步步行
    // 步数,设备类型,活动ID,活动名称,同步状态
    public static JSONObject stepUploadPayload(String stepNum, String deviceType, String activityId, String company, String status) {
        JSONObject data = new JSONObject();
        try {
            // The step count stays a string, so "1200" is sent as text, not as the number 1200.
            data.put("step_num", stepNum);
            data.put("device_type", deviceType);
            data.put("activity_id", activityId);
            data.put("company", company);
            // status is copied as given; no values are checked here.
            data.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    // 消息浏览
    // 消息类型,消息ID,消息标题
    public static JSONObject messagePayload(String messageType, String messageId, String messageTitle) {
        JSONObject data = new JSONObject();
        try {
            data.put("message_type", messageType);
            data.put("message_id", messageId);
            // All three message fields are plain strings, so a numeric id is sent as text.
            data.put("message_title", messageTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
