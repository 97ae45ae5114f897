// Stand-in for the Sensors Analytics SDK's CheckBoxOnCheckedChangedAspectj (not served by any registry): the app's woven listeners report a CheckBox change here; it is handed to SensorsDataAPI.trackAppClick, which sends nothing.
package com.sensorsdata.analytics.android.sdk.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;

public class CheckBoxOnCheckedChangedAspectj {
    private static final CheckBoxOnCheckedChangedAspectj instance = new CheckBoxOnCheckedChangedAspectj();

    public static CheckBoxOnCheckedChangedAspectj aspectOf() {
        return instance;
    }

    public void onCheckedChangedAOP(JoinPoint joinPoint) {
        SensorsDataAPI.trackAppClick(joinPoint);
    }
}
