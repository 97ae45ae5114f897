/*
 * Opens the web report for a check card whose status is 1110 or 1111, from the row's left action
 * area. A click first logs a "myreport" analytics event with the key "link" and the value
 * "tap_report". It then builds a web view intent from the card's URL and name plus the outer list
 * view's userId, and starts it with the adapter's context. The click-tracking aspect runs last,
 * even on failure.
 */
package com.brarilin.ui.customviews.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CheckCardEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenCheckCardListener implements View.OnClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final CheckCardEntity entity;
    /**
     * Gives access to both the context used to start the activity and the outer list view's
     * userId.
     */
    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", OpenCheckCardListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$10", "android.view.View", "v", "", "void"), 343);
    }

    OpenCheckCardListener(ReportExpandListView.HealthRecordListAdapter adapter, CheckCardEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            try {
                // Logged before the activity starts, so the event is recorded even if building or
                // starting the intent fails.
                AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "tap_report");
                // userId is read at click time, so a setUserId call made after binding still
                // applies. It is null until setUserId is called.
                Intent intent = CommonWebviewActivity.createCheckReportIntent(adapter.context, entity.getUrl(), entity.getName(), adapter.reportView.userId);
                adapter.context.startActivity(intent);
            } finally {
                // Reports the click to the tracking aspect whether or not the activity launch
                // succeeded.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
