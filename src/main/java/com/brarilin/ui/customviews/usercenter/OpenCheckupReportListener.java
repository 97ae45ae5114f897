/*
 * Opens a checkup report screen when the left action area of a report-type 0 row is clicked. The
 * listener logs a "myreport" analytics event with the value "exam_report". It then builds an
 * intent from the checkup report entity and the outer list view's current userId and familyId, and
 * starts it with the adapter's context. The click-tracking aspect is notified in a finally block,
 * so it runs even if the launch throws.
 */
package com.brarilin.ui.customviews.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenCheckupReportListener implements View.OnClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final CheckupReportEntity entity;
    /**
     * The adapter is the route to both the context and the outer ReportExpandListView that holds
     * the ids.
     */
    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", OpenCheckupReportListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$11", "android.view.View", "v", "", "void"), 364);
    }

    OpenCheckupReportListener(ReportExpandListView.HealthRecordListAdapter adapter, CheckupReportEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            try {
                AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "exam_report");
                // Both ids are read when clicked, not when bound; either is null if its setter was
                // never called.
                Intent intent = CheckupReportActivity.newIntent(adapter.context, entity, adapter.reportView.userId, adapter.reportView.familyId);
                adapter.context.startActivity(intent);
            } finally {
                // The tracking call sits in finally, so a failed startActivity is still reported
                // before the throwable leaves.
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
