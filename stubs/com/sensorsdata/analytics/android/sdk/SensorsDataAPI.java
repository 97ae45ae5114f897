// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (not served by any registry): events are kept in memory, nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK
    }

    private static final SensorsDataAPI instance = new SensorsDataAPI();
    private static final List<String> events = new ArrayList<String>();
    private static final List<AutoTrackEventType> autoTrack = new ArrayList<AutoTrackEventType>();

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
        autoTrack.addAll(eventTypes);
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        events.add(eventName + " " + properties);
    }

    /**
     * No super properties are ever registered, so there is nothing to clear.
     */
    public void clearSuperProperties() {
    }

    public void profileSet(JSONObject properties) {
        events.add("$profile_set " + properties);
    }

    public void login(String loginId) {
        events.add("$login " + loginId);
    }

    public void logout() {
        events.add("$logout");
    }

    public void track(String eventName, JSONObject properties) {
        events.add(eventName + " " + properties);
    }

    /**
     * From the click aspects: records "$AppClick" with the listener's class once APP_CLICK
     * auto tracking is on.
     */
    public static void trackAppClick(JoinPoint joinPoint) {
        if (autoTrack.contains(AutoTrackEventType.APP_CLICK)) {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("$element_type", joinPoint.getThis().getClass().getName());
            instance.track("$AppClick", new JSONObject(properties));
        }
    }

    /**
     * What was recorded, oldest first, e.g. "$login 42" or "im {"doctorId":"d_1"}".
     */
    public static List<String> getRecordedEvents() {
        return Collections.unmodifiableList(events);
    }
}
