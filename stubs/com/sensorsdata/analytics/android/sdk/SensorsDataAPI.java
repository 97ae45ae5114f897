// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (not served by any registry): the app's calls are taken, nothing is kept or sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

import java.util.List;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK
    }

    private static final SensorsDataAPI instance = new SensorsDataAPI();

    /**
     * There is one instance; the server and debug mode do not matter as nothing is sent.
     */
    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, String configUrl, DebugMode debugMode) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return instance;
    }

    /**
     * Nothing is ever flushed.
     */
    public void setFlushNetworkPolicy(int networkTypes) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }

    /**
     * No super properties are ever registered, so there is nothing to clear.
     */
    public void clearSuperProperties() {
    }

    public void profileSet(JSONObject properties) {
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void track(String eventName, JSONObject properties) {
    }

    /**
     * From the click aspects; nothing is sent.
     */
    public static void trackAppClick(JoinPoint joinPoint) {
    }
}
