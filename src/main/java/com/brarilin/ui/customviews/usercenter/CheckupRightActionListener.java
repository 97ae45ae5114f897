/*
 * Handles clicks on the right action area of a checkup report row, which bindCheckupReport
 * attaches and then hides as INVISIBLE. Each click is wrapped in a join point and passed to the
 * click-tracking aspect, and nothing else runs. The join point's static description of onClick is
 * built once, when the class loads.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckupRightActionListener implements View.OnClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", CheckupRightActionListener.class);
        // Stored in a static field and shared by every instance, so makeJP never rebuilds the
        // signature per click.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$12", "android.view.View", "v", "", "void"), 372);
    }

    CheckupRightActionListener(ReportExpandListView.HealthRecordListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception leaves onClick as itself instead
     * of being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
