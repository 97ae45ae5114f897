// Stand-in for the Sensors Analytics SDK's SpinnerOnItemSelectedAspectj (not served by any registry): the app's woven listeners report a Spinner selection here; it is handed to SensorsDataAPI.trackAppClick, which sends nothing.
package com.sensorsdata.analytics.android.sdk.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;

public class SpinnerOnItemSelectedAspectj {
    private static final SpinnerOnItemSelectedAspectj instance = new SpinnerOnItemSelectedAspectj();

    public static SpinnerOnItemSelectedAspectj aspectOf() {
        return instance;
    }

    public void onItemSelectedAOP(JoinPoint joinPoint) {
        SensorsDataAPI.trackAppClick(joinPoint);
    }
}
