package com.brarilin.ui.customviews.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

/**
 * Opens the checkup report screen for this entity, passing the list's current user and family ids.
 */
class OpenCheckupReportListener implements View.OnClickListener{
    private static b.b.a.a_2.a_3 staticPart = null;

    final CheckupReportEntity entity;
    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        b.b.b.b.b_2 factory = new b.b.b.b.b_2("ReportExpandListView.java", OpenCheckupReportListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$11", "android.view.View", "v", "", "void"), 364);
    }

    OpenCheckupReportListener(ReportExpandListView.HealthRecordListAdapter adapter, CheckupReportEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            b.b.a.a_2 joinPoint = b.b.b.b.b_2.a(staticPart, this, this, v);
            try {
                // The tracking event goes first. The finally block reports the click to the aspect
                // even if the screen fails to start.
                AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "exam_report");
                // Both ids are read at click time and stay null until their setters run on the
                // list view.
                Intent intent = CheckupReportActivity.newIntent(adapter.context, entity, adapter.reportView.userId, adapter.reportView.familyId);
                adapter.context.startActivity(intent);
            } finally {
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
