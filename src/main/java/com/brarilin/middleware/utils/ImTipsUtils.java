/*
 * Chooses the automatic IM tip text for a conversation and suppresses repeats. A tip is returned
 * at most once per day for each key and time period (working hours or not), and an empty string is
 * returned otherwise. Keys already tipped today are kept in one ImTipsEntity, stored as JSON
 * through ConfigManager, and its date clears the set when the day changes. Customers and doctors
 * use different working hours.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.ImTipsEntity;

import java.util.Calendar;
import java.util.Date;

/**
 * IM 提示语工具，同一会话每天每个时段只提示一次
 */

public class ImTipsUtils {

    /**
     * One shared instance, reused and reset by isWorkTime on every call.
     */
    private static Calendar calendar = Calendar.getInstance();

    public static String getTips(String key, boolean isDoctor) {

        boolean isReSend = false;

        Context mContext = JJKApplication.getInstance().getApplicationContext();
        String onWorkTimeTipsInCustomer = mContext.getString(R.string.im_c_tips_worktime);
        // The 9 and 18 filled in here match the customer window in isWorkTime, as 8 and 20 below
        // match the doctor window.
        String offWorkTimeTipsInCustomer = mContext.getString(R.string.im_c_tips_none_worktime, "9", "18");
        String onWorkTimeTipsInDoctor = mContext.getString(R.string.im_b_tips_worktime);
        String offWorkTimeTipsInDoctor = mContext.getString(R.string.im_b_tips_none_worktime, "8", "20");

        // For example, key 123 for a doctor at 10:00 gives 123-1, while the same key at 21:00
        // gives 123-0, so each period gets its own tip.
        String currentKey = buildEntryKey(key, isDoctor);

        ImTipsEntity entity = loadEntity();
        // No saved record, or one that failed to parse, starts a fresh record for today.
        if (entity == null) {
            entity = new ImTipsEntity();
            entity.date = getTodayDate();
            entity.set.add(currentKey);

        } else {
            if (entity.date.equals(getTodayDate())) {
                 if (!entity.set.contains(currentKey)) {
                     entity.date = getTodayDate();
                     entity.set.add(currentKey);

                } else {
                    // The key was already tipped today in this period, so the result is an empty
                    // string.
                    isReSend = true;

                }

            } else {
                // A different stored date means a new day, so earlier keys are dropped.
                entity.date = getTodayDate();
                entity.set.clear();
                entity.set.add(currentKey);

            }

        }

        String result;

        if (isReSend) {
            result = "";

        } else {
            if (isDoctor) {
                result = isWorkTime(isDoctor) ? onWorkTimeTipsInDoctor : offWorkTimeTipsInDoctor;
            } else {
                result = isWorkTime(isDoctor) ? onWorkTimeTipsInCustomer : offWorkTimeTipsInCustomer;
            }

        }



        // Saved in every case, including repeats, so the stored date always ends up as today.
        saveEntity(entity);

        return result;
    }

    private static void saveEntity(ImTipsEntity entity) {

        String imteng = new Gson().toJson(entity);
        ConfigManager.getInstance().saveImTips(imteng);

    }

    private static ImTipsEntity loadEntity() {

        // A missing or empty stored string leaves the entity null.
        String imDaojuSelection = ConfigManager.getInstance().getImTips();

        ImTipsEntity tipsEntity = null;
        if (!TextUtils.isEmpty(imDaojuSelection)) {
            Gson gson = new Gson();
            try {
                // A parse failure is caught and treated like a missing record.
                tipsEntity = gson.fromJson(imDaojuSelection, ImTipsEntity.class);
            } catch (Exception e) {
                Logger.debug("ImTipsUtils", e.getMessage());
            }
        }

        return tipsEntity;

    }

    private static String buildEntryKey(String id, boolean dct) {

        return id + "-" + (isWorkTime(dct) ? "1" : "0");
    }

    private static boolean isWorkTime(boolean isDoctor) {
        // The boundaries are today's 9:00, 18:00, 8:00 and 20:00 in the default time zone, and the
        // comparison is strict. For example, 18:30 counts as outside hours for a customer but
        // inside them for a doctor.
        boolean isWorkTime = false;

        calendar.clear();
        long sysTime = System.currentTimeMillis();

        calendar.clear();
        calendar.setTime(new Date(sysTime));
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 9, 0, 0);
        long customerStartTime = calendar.getTime().getTime();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 18, 0, 0);
        long customerEndTime = calendar.getTime().getTime();

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 8, 0, 0);
        long doctorStartTime = calendar.getTime().getTime();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 20, 0, 0);
        long doctorEndTime = calendar.getTime().getTime();

        long startTime = isDoctor ? doctorStartTime : customerStartTime;
        long endTime = isDoctor ? doctorEndTime : customerEndTime;

        if (sysTime > startTime && sysTime < endTime) {
            isWorkTime = true;
        }
        return isWorkTime;
    }

    private static String getTodayDate() {

        // The date as formatted by DateUtils is compared with equals, so any change in the format
        // counts as a new day and resets the set.
        return DateUtils.formatIsoDate(System.currentTimeMillis());
    }
}
