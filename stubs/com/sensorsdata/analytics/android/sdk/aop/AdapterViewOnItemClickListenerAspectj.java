// Stand-in for the Sensors Analytics SDK's AdapterViewOnItemClickListenerAspectj (not served by any registry): the app's woven listeners report a tap on an AdapterView item here; it is handed to SensorsDataAPI.trackAppClick, which sends nothing.
package com.sensorsdata.analytics.android.sdk.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;

public class AdapterViewOnItemClickListenerAspectj {
    private static final AdapterViewOnItemClickListenerAspectj instance = new AdapterViewOnItemClickListenerAspectj();

    public static AdapterViewOnItemClickListenerAspectj aspectOf() {
        return instance;
    }

    public void onItemClickAOP(JoinPoint joinPoint) {
        SensorsDataAPI.trackAppClick(joinPoint);
    }
}
