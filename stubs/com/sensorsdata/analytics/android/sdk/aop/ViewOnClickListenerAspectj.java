// Stand-in for the Sensors Analytics SDK's ViewOnClickListenerAspectj (not served by any registry): the app's woven listeners report a click on a View or a ButterKnife @OnClick here; it is handed to SensorsDataAPI.trackAppClick, which sends nothing.
package com.sensorsdata.analytics.android.sdk.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj instance = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return instance;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        SensorsDataAPI.trackAppClick(joinPoint);
    }

    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        SensorsDataAPI.trackAppClick(joinPoint);
    }
}
