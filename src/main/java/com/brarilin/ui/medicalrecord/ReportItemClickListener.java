/*
 * Shows the report a user taps in the activity's report list and passes the tap to an analytics
 * aspect. A join point describing an onItemClick execution is built once in the static block. Each
 * click wraps its arguments in a join point, updates the activity's current report, view and
 * title, and hands the join point to the aspect in a finally block. The tapped position indexes
 * both currentReports and dateLabels, so these two lists must stay aligned.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.entity.CheckupReportEntity;
import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    final CheckupReportActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CheckupReportActivity.java", ReportItemClickListener.class);
        // Describes an onItemClick method-execution with AdapterView, View, int and long
        // parameters and a void return, the shape the aspect receives for each tap.
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.brarilin.ui.medicalrecord.CheckupReportActivity$2",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 256);
    }

    ReportItemClickListener(CheckupReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position and id are boxed through Conversions so they fit the Object[] argument
            // array.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                // e.g. position 2 shows currentReports.get(2) with the title dateLabels.get(2); an
                // out-of-range position throws, yet the finally block still notifies the aspect.
                activity.report = activity.currentReports.get(position);
                activity.showReport(activity.report, false);
                activity.tvTitleRight.setText(activity.dateLabels.get(position));
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including one from showing the report, leaves through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // passes any throwable from the analytics aspect on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape a method that declares none; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
