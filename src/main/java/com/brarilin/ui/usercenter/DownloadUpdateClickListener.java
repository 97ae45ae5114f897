/*
 * Starts the background update download when clicked. A static AspectJ join point for onClick is
 * built once at class load. Each click wraps the view in a JoinPoint, starts UpdateService with
 * the stored download URL and shows a short toast. A finally block then passes the JoinPoint to
 * the Sensors Analytics click aspect, so the click is recorded even when starting the service
 * fails.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.service.UpdateService;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DownloadUpdateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature = null;

    final UserCenterSettingActivity activity;
    /**
     * Passed unchanged to UpdateService.newIntent and fixed for the listener's lifetime.
     */
    final String downloadUrl;

    DownloadUpdateClickListener(UserCenterSettingActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    static {

        initJoinPoints();

    }

    // Builds the static join point handed to the click-tracking aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("UserCenterSettingActivity.java", DownloadUpdateClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "onClick", "com.brarilin.ui.usercenter.UserCenterSettingActivity$2",
                        "android.view.View", "v", "", "void"),
                216);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, DownloadUpdateClickListener.this, DownloadUpdateClickListener.this, v);
            try {
                Intent service = UpdateService.newIntent(activity, downloadUrl);
                activity.startService(service);
                AppUtils.showToast(activity, "后台下载中");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable from the click body or from the aspect leaves onClick as the same
            // object, checked or not.
            throw rethrow(throwable);
        }
    }

    // Lets checked throwables pass through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
