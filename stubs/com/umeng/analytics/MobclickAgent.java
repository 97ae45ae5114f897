// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by any registry): events are kept in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<String>();

    public static void onPageStart(String pageName) {
        events.add("page_start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        events.add("page_end " + pageName);
    }

    public static void onResume(Context context) {
        events.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        events.add("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add("event " + eventId + " " + map);
    }

    /**
     * What was recorded, oldest first, e.g. "page_start HomeFragment" or "event share {type=x}".
     */
    public static List<String> getRecordedEvents() {
        return Collections.unmodifiableList(events);
    }
}
