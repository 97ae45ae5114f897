/*
 * Forwards custom analytics events to Umeng's MobclickAgent; onEventKeyValue wraps one key and
 * value in a new map and sends it through onEvent.
 */
package com.brarilin.middleware.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsUtils {

    public static void onEvent(Context context, String eventId, HashMap map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static void onEventKeyValue(Context context, String eventId, String key, String value) {
        HashMap<String, String>  map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, eventId, map);
    }
}
