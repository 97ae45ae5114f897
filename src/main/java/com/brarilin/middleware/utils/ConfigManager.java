/*
 * Persists per-user and app-wide settings and cached responses in one private SharedPreferences
 * file, "sp_config", through a single eagerly created instance. Each save writes through the
 * shared editor and calls apply, and each get reads back from the same prefs. Most keys are a
 * fixed prefix plus a patient or user id. When the passed id is empty, the id falls back to the
 * current user's id, or to "0" for the health home cache. Objects are stored as Gson JSON and read
 * back with parse errors swallowed, so callers get null for a missing or unreadable entry.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.entity.enterprise.EnterPriseGroupEntity;
import com.brarilin.entity.health.HealthHomeEntity;

import java.lang.reflect.Type;
import java.util.List;

public class ConfigManager {
    public static String TAG = "SPConfigManager";
    public static String HEALTH_HOME_KEY_PREFIX = "prefix_health_home_";
    public static String SELECT_DEVICE_KEY_PREFIX = "prefix_health_select_device_";
    public static String BLOOD_PRESSURE_WEEK_KEY_PREFIX = "user_blood_pressure_week_";
    public static String BLOOD_PRESSURE_MONTH_KEY_PREFIX = "blood_pressure_month_";
    public static String BLOOD_SUGAR_WEEK_KEY_PREFIX = "blood_sugar_week_";
    public static String BLOOD_SUGAR_MONTH_KEY_PREFIX = "blood_sugar_month_";
    public static String ENTERPRISE_KEY_PREFIX = "enterprise_activity_";
    public static String ENTERPRISE_GROUP_KEY_PREFIX = "enterprise_group_activity_";
    public static String PUSH_KEY_PREFIX = "enable_push_";
    public static String DEBUG_URL_KEY = "debug_url";
    public static String UPDATE_VERSION_DATE_KEY = "update_version_date";
    public static String HISTORY_CITY_KEY = "history_city_new";
    public static String LAST_VERSION_KEY = "last_version";
    public static String BOOK_GUIDE_STATUS_KEY = "book_guide_status_new2";
    //系统传感器步数起始时间
    public static String STEP_START_TIME_KEY = "step_start_time";
    //系统传感器步数结束时间
    public static String STEP_END_TIME_KEY = "step_end_time";
    //系统传感器步数锚点
    public static String STEP_ANCHOR_KEY = "step_anchor";
    //系统传感器步数数量
    public static String STEP_COUNT_KEY = "step_count";
    // 记录当天血糖到达掉盘历史数量的标志
    public static String BLOOD_SUGAR_DP_FLAG_KEY_PREFIX = "blood_sugar_dp_flag_";
    // 记录当天血压到达掉盘历史数量的标志
    public static String BLOOD_PRESSURE_DP_FLAG_KEY_PREFIX = "blood_pressure_dp_flag_";
    // 记录上次跳转到新建血糖或血压页面的时间
    public static String NEW_TIME_KEY_PREFIX = "new_time";
    public static String IM_TIPS_KEY_PREFIX = "im_tips_";
    /**
     * Created during class initialisation, which also runs the context and prefs field
     * initialisers below. If the application context is null when ConfigManager is first used, the
     * prefs lookup fails with a NullPointerException.
     */
    private static ConfigManager instance = new ConfigManager();
    private Context context = JJKApplication.getAppContext();
    private SharedPreferences prefs = context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every save method. Each save calls apply right after its put, so the
     * change is visible to later gets at once and is written to disk in the background.
     */
    private SharedPreferences.Editor editor = prefs.edit();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * An empty patientId maps to the key suffix "0" rather than to the current user, unlike the
     * other per-id caches. For example, null and "" both store under prefix_health_home_0, and
     * getHealthHome resolves them the same way.
     */
    public void saveHealthHome(String patientId, HealthHomeEntity content) {
        if (TextUtils.isEmpty(patientId)) {
            patientId = "0";
        }
        editor.putString(HEALTH_HOME_KEY_PREFIX + patientId, new Gson().toJson(content));
        editor.apply();
    }

    public HealthHomeEntity getHealthHome(String patientId) {
        if (TextUtils.isEmpty(patientId)) {
            patientId = "0";
        }
        String content = prefs.getString(HEALTH_HOME_KEY_PREFIX + patientId, "");
        HealthHomeEntity entity = null;
        try {
            // With no stored entry the content is the empty default, which Gson turns into null.
            // Malformed JSON throws, and the exception is swallowed, so that case also returns
            // null.
            entity = new Gson().fromJson(content, HealthHomeEntity.class);
        } catch (Exception e) {
        }
        return entity;
    }

    public void saveSelectDevice(String userId, String value) {
        // Falls back to the logged-in user's id when the argument is empty. The same fallback
        // repeats in the blood pressure, blood sugar and enterprise methods, so an empty argument
        // and the current user's own id read and write the same entry.
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(SELECT_DEVICE_KEY_PREFIX + key, value);
        editor.apply();
    }

    public String getSelectDevice(String userId) {
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        // Returns an empty string, not null, when nothing has been saved for this key.
        return prefs.getString(SELECT_DEVICE_KEY_PREFIX + key, "");
    }

    /**
     * The week and month blood pressure and blood sugar values are stored as raw strings with no
     * parsing. Their format is whatever the caller passes in, and the getters return "" when
     * unset.
     */
    public void saveBloodPressureWeek(String patientId, String content) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(BLOOD_PRESSURE_WEEK_KEY_PREFIX + key, content);
        editor.apply();
    }

    public String getBloodPressureWeek(String patientId) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        return prefs.getString(BLOOD_PRESSURE_WEEK_KEY_PREFIX + key, "");
    }

    public void saveBloodPressureMonth(String patientId, String content) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(BLOOD_PRESSURE_MONTH_KEY_PREFIX + key, content);
        editor.apply();
    }

    public String getBloodPressureMonth(String patientId) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        return prefs.getString(BLOOD_PRESSURE_MONTH_KEY_PREFIX + key, "");
    }

    public void saveBloodSugarWeek(String patientId, String content) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(BLOOD_SUGAR_WEEK_KEY_PREFIX + key, content);
        editor.apply();
    }

    public String getBloodSugarWeek(String patientId) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        return prefs.getString(BLOOD_SUGAR_WEEK_KEY_PREFIX + key, "");
    }

    public void saveBloodSugarMonth(String patientId, String content) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(BLOOD_SUGAR_MONTH_KEY_PREFIX + key, content);
        editor.apply();
    }

    public String getBloodSugarMonth(String patientId) {
        String key = patientId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        return prefs.getString(BLOOD_SUGAR_MONTH_KEY_PREFIX + key, "");
    }

    public void saveEnterprise(String userId, EnterPriseEntity content) {
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        // The entity is serialised whole on each save, so a later save for the same user replaces
        // the earlier one rather than merging with it.
        editor.putString(ENTERPRISE_KEY_PREFIX + key, new Gson().toJson(content));
        editor.apply();
    }

    public EnterPriseEntity getEnterprise(String userId) {
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        String str = prefs.getString(ENTERPRISE_KEY_PREFIX + key, "");
        EnterPriseEntity entity = null;
        try {
            // A missing entry or unparseable JSON both end as null, so callers must handle null
            // rather than an empty entity.
            entity = new Gson().fromJson(str, EnterPriseEntity.class);
        } catch (Exception e) {
        }
        return entity;
    }

    public void saveEnterpriseGroup(String userId, EnterPriseGroupEntity content) {
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        editor.putString(ENTERPRISE_GROUP_KEY_PREFIX + key, new Gson().toJson(content));
        editor.apply();
    }

    public EnterPriseGroupEntity getEnterpriseGroup(String userId) {
        String key = userId;
        if (TextUtils.isEmpty(key)) {
            key = UserEntity.getInstance().getUserId();
        }
        String str = prefs.getString(ENTERPRISE_GROUP_KEY_PREFIX + key, "");
        EnterPriseGroupEntity entity = null;
        try {
            entity = new Gson().fromJson(str, EnterPriseGroupEntity.class);
        } catch (Exception e) {
        }
        return entity;
    }

    public void saveDebugUrl(String url) {
        editor.putString(DEBUG_URL_KEY, url);
        editor.apply();
    }

    public String getDebugUrl() {
        return prefs.getString(DEBUG_URL_KEY, "http://");
    }

    public void saveUpdateVersionDate(String updateVersionDate) {
        editor.putString(UPDATE_VERSION_DATE_KEY, updateVersionDate);
        editor.apply();
    }

    public String getUpdateVersionDate() {
        return prefs.getString(UPDATE_VERSION_DATE_KEY, "");
    }

    public void saveHistoryCities(List<BookCityEntity> content) {
        // The whole list is written on each save, replacing any stored history with no merge.
        editor.putString(HISTORY_CITY_KEY, new Gson().toJson(content));
        editor.apply();
    }

    public List<BookCityEntity> getHistoryCities() {
        String values = prefs.getString(HISTORY_CITY_KEY, "");
        List<BookCityEntity> list = null;
        try {
            Gson gson = new Gson();
            // The TypeToken subclass carries the generic List<BookCityEntity> type, so Gson builds
            // BookCityEntity elements rather than generic maps. A missing entry or bad JSON
            // returns null, not an empty list.
            Type typeToken = new HistoryCityTypeToken(this).getType();
            list = gson.fromJson(values, typeToken);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 保存系统传感器步数起始时间
     *
     * @param value 起始时间
     */
    public void saveStepStartTime(long value) {
        // The step values are app-wide keys, not per-user. Their getters return 0 when nothing has
        // been saved.
        editor.putLong(STEP_START_TIME_KEY, value);
        editor.apply();
    }

    /**
     * 取系统传感器步数起始时间
     */
    public long getStepStartTime() {
        return prefs.getLong(STEP_START_TIME_KEY, 0);
    }

    /**
     * 保存系统传感器步数锚点
     *
     * @param value 锚点
     */
    public void saveStepAnchor(long value) {
        editor.putLong(STEP_ANCHOR_KEY, value);
        editor.apply();
    }

    /**
     * 取系统传感器步数锚点
     */
    public long getStepAnchor() {
        return prefs.getLong(STEP_ANCHOR_KEY, 0);
    }

    /**
     * 保存系统传感器步数数量
     *
     * @param value 步数
     */
    public void saveStepCount(long value) {
        editor.putLong(STEP_COUNT_KEY, value);
        editor.apply();
    }

    /**
     * 取系统传感器步数数量
     */
    public long getStepCount() {
        return prefs.getLong(STEP_COUNT_KEY, 0);

    }

    /**
     * 记录当天血糖掉盘标志
     *
     * @param value true:到达历史数量;false:未到达历史数量
     */
    public void saveBloodSugarDpFlag(boolean value) {
        // The flag is keyed by the current user's id read at call time. A flag saved while one
        // user is logged in is therefore not seen after switching to another user.
        String userId = UserEntity.getInstance().getUserId();
        editor.putBoolean(BLOOD_SUGAR_DP_FLAG_KEY_PREFIX + userId, value);
        editor.apply();
    }

    /**
     * 取当天血糖掉盘标志
     */
    public boolean isBloodSugarDpFlag() {
        String userId = UserEntity.getInstance().getUserId();
        // Defaults to false when the current user has no flag stored.
        return prefs.getBoolean(BLOOD_SUGAR_DP_FLAG_KEY_PREFIX + userId, false);

    }

    /**
     * 记录当天血压掉盘标志
     *
     * @param value true:到达历史数量;false:未到达历史数量
     */
    public void saveBloodPressureDpFlag(boolean value) {
        String userId = UserEntity.getInstance().getUserId();
        editor.putBoolean(BLOOD_PRESSURE_DP_FLAG_KEY_PREFIX + userId, value);
        editor.apply();
    }

    /**
     * 取当天血压掉盘标志
     */
    public boolean isBloodPressureDpFlag() {
        String userId = UserEntity.getInstance().getUserId();
        return prefs.getBoolean(BLOOD_PRESSURE_DP_FLAG_KEY_PREFIX + userId, false);

    }

    /**
     * 记录上次跳转到新建血糖或血压页面的时间
     *
     * @param value 时间
     */
    public void saveNewTime(String value) {
        // Keyed by the current user's id at call time, like the flags. Each save overwrites that
        // user's previous time.
        String userId = UserEntity.getInstance().getUserId();
        editor.putString(NEW_TIME_KEY_PREFIX + userId, value);
        editor.apply();
    }

    /**
     * 检查上次跳转到新建血糖或血压页面的时间
     */
    public boolean isNewTimeValid() {
        String userId = UserEntity.getInstance().getUserId();
        String str = prefs.getString(NEW_TIME_KEY_PREFIX + userId, "");
        // The check is delegated to DateUtils.isSameDay on the raw stored string, which is empty
        // if saveNewTime was never called for this user.
        return DateUtils.isSameDay(str);
    }

    public void saveImTips(String value) {
        String userId = UserEntity.getInstance().getUserId();
        // Tips are scoped to whichever user is current when the call runs. getImTips returns ""
        // for a user with nothing saved.
        editor.putString(IM_TIPS_KEY_PREFIX + userId, value);
        editor.apply();
    }

    public String getImTips() {
        String userId = UserEntity.getInstance().getUserId();
        return prefs.getString(IM_TIPS_KEY_PREFIX + userId, "");
    }
}
