/*
 * Wraps the Sensors Analytics SDK singleton for app-wide event tracking, always using the
 * application context from JJKApplication. initSensors creates the shared instance with the
 * ingestion URL, remote-config URL and debug mode, then records an install event; the other
 * methods call the one-argument sharedInstance, which passes none of these settings. setupSensors
 * pushes the current UserEntity as a user profile, sets a flush network policy and turns on
 * automatic tracking. login2 and logout2 bind and unbind an account id, and each trackX method
 * pairs a fixed event name with a property object from EventPayloads and sends it through track2.
 */
package com.brarilin.middleware.utils.analytics;

import android.content.Context;

import com.brarilin.JJKApplication;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUtils {
    /**
     * Passed to the SDK only at initialisation in initSensors; DEBUG_OFF keeps the SDK in its
     * normal, non-debug reporting mode.
     */
    public static final SensorsDataAPI.DebugMode DEBUG_MODE = SensorsDataAPI.DebugMode.DEBUG_OFF;

    // Initialise SDK and track the installation
    public static void initSensors() {
        Context context = JJKApplication.getInstance().getApplicationContext();

        // Event ingestion endpoint; its project query parameter selects the production project on
        // the server.
        final String SENSORS_URL = "https://analytics.example:8006/sa?project=production&token=YOUR_SENSORS_TOKEN";
        // Remote configuration endpoint for the same project.
        final String SENSORS_CONFIG_URL = "https://analytics.example:8006/config/?project=production";

        // The only call that hands the SDK its URLs and debug mode, so it has to run before the
        // one-argument sharedInstance calls in setupSensors, login2, logout2 and track2.
        SensorsDataAPI.sharedInstance(context, SENSORS_URL, SENSORS_CONFIG_URL, DEBUG_MODE);
        trackInstall(context);
    }

    // Set the user profile, flush policy and auto tracking
    public static void setupSensors() {
        Context context = JJKApplication.getInstance().getApplicationContext();

        profileUser();
        SensorsDataAPI.sharedInstance(context).setFlushNetworkPolicy(14);
        enableAutoTrack2();
    }

    /**
     * Catches every Exception, not only JSONException, so a failure here is printed and
     * initSensors still returns normally.
     */
    private static void trackInstall(Context context) {
        try {
            JSONObject profile = new JSONObject();
            profile.put("$utm_source", DeviceUtils.getChannelId());
            // Stores the device clock's time at the moment initSensors runs.
            profile.put("FirstUseTime", new Date());
            SensorsDataAPI.sharedInstance(context).trackInstallation("AppInstall", profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only JSONException is caught, so any runtime exception thrown by the UserEntity getters or
     * by DateUtils propagates to setupSensors. With Android's org.json, putting a null value
     * removes the key, so a null getter result leaves that field out of the profile.
     */
    private static void profileUser() {
        Context context = JJKApplication.getInstance().getApplicationContext();

        try {
            JSONObject profile = new JSONObject();
            UserEntity user = UserEntity.getInstance();
            profile.put("userId", user.getUserId());
            profile.put("userName", user.getName());
            profile.put("gender", user.getUserSex());
            profile.put("age", user.getUserAge());
            profile.put("nation", user.getUserNation());
            profile.put("phoneNumber", user.getmNumber());
            profile.put("idNo", user.getIdNo());
            profile.put("idType", user.getUserIdtype());

            // company is always sent as an empty string, whatever the user's data holds.
            profile.put("company", "");
            profile.put("createTime", DateUtils.formatMonthDay(user.getCreateTimestamp()));

            profile.put("platformType", "Android");
            // Removes any super properties registered earlier, so they are no longer attached to
            // later events; this runs before the profile is set on each setupSensors call.
            SensorsDataAPI.sharedInstance(context).clearSuperProperties();
            SensorsDataAPI.sharedInstance(context).profileSet(profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the four event types added to the list are auto-tracked; any type left out stays off.
     */
    private static void enableAutoTrack2() {
        Context context = JJKApplication.getInstance().getApplicationContext();

        // Enable auto tracking
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        SensorsDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);
    }

    public static void login2(String accountId) {
        Context context = JJKApplication.getInstance().getApplicationContext();

        // Events tracked after this call are attributed to accountId until logout2 is called.
        SensorsDataAPI.sharedInstance(context).login(accountId);
    }

    public static void logout2() {
        Context context = JJKApplication.getInstance().getApplicationContext();

        SensorsDataAPI.sharedInstance(context).logout();
    }

    /**
     * Single path for all custom events: the property object is passed to the SDK exactly as the
     * caller built it.
     */
    public static void track2(String eventName, JSONObject data) {
        Context context = JJKApplication.getInstance().getApplicationContext();

        SensorsDataAPI.sharedInstance(context).track(eventName, data);
    }

    // event tracking
    public static void trackHealthHome(String pageName) {
        // The pageName argument is sent under the payload key action, not under a page key.
        track2("health_home", EventPayloads.actionPayload(pageName));
    }

    public static void trackIm(String doctorId, String doctorName) {
        track2("im", EventPayloads.doctorPayload(doctorId, doctorName));
    }

    public static void trackShare(String shareType, String viewPage) {
        track2("share", EventPayloads.sharePayload(shareType, viewPage));
    }

    public static void trackViewProduct(String productId, String productName, String price, String originalPrice, String source) {
        track2("view_product", EventPayloads.productPayload(productId, productName, price, originalPrice, source));
    }

    public static void trackActivityDevice(String deviceType, String activityId, String company) {
        // The company argument arrives in devicePayload as activityName and is stored under the
        // key company.
        track2("activity_device", EventPayloads.devicePayload(deviceType, activityId, company));
    }

    public static void trackActivityRank(String rankType, String deviceType, String activityId, String company) {
        // company is passed as rankPayload's activityName and ends up under the key company.
        track2("activity_rank", EventPayloads.rankPayload(rankType, deviceType, activityId, company));
    }

    public static void trackActivityUpload(String stepNum, String deviceType, String activityId, String company, String status) {
        // stepNum is sent as the string the caller passes; it is not converted to a number.
        track2("activity_upload", EventPayloads.stepUploadPayload(stepNum, deviceType, activityId, company, status));
    }

    public static void trackViewMessage(String messageType, String messageId, String messageTitle) {
        track2("view_message", EventPayloads.messagePayload(messageType, messageId, messageTitle));
    }
}
