/*
 * Keeps an in-memory, process-wide cache of HealthAbnormalSaleData looked up by a user id and a
 * date string. save and find both build the same composite key, so a record saved under a user and
 * date is found only with that exact pair.
 */
package com.brarilin.middleware.utils;

import android.content.Context;

import com.brarilin.JJKApplication;
import com.brarilin.entity.health.HealthAbnormalSaleData;

import java.util.HashMap;

/**
 * Singleton cache of abnormal health sale data, keyed by user and date.
 */
public class AbnormalTraceManager {

    public static String TAG = "AbnormalTraceManager";
    private static AbnormalTraceManager instance = new AbnormalTraceManager();

    private Context context;
    /**
     * Lives only in memory, so entries are lost when the process ends; saving again under the same
     * user and date replaces the earlier record.
     */
    private HashMap<String, HealthAbnormalSaleData> records;

    private AbnormalTraceManager() {
        records = new HashMap<>();
        context = JJKApplication.getContext();
    }

    public static AbnormalTraceManager getInstance() {
        return instance;
    }

    public void save(String userId, String dateStr, HealthAbnormalSaleData data) {
        String key = buildKey(userId, dateStr);
        records.put(key, data);
    }

    public HealthAbnormalSaleData find(String userId, String dateStr) {
        String key = buildKey(userId, dateStr);
        return records.get(key);
    }

    /**
     * Joins the two parts with a hyphen, e.g. "u1" and "d1" give "u1-d1"; a null part becomes
     * "null", and ("a-b","c") and ("a","b-c") give the same key.
     */
    private String buildKey(String userId, String dateStr) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(userId).append("-").append(dateStr);
        return keyBuilder.toString();
    }

}
