// Stand-in for the Umeng analytics SDK's MobclickAgent under the obfuscated name the code uses (not served by any registry): hands on to the MobclickAgent stand-in.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class b_2 {

    /** onPageStart */
    public static void a(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /** onPageEnd */
    public static void b(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /** onEvent */
    public static void a(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }
}
