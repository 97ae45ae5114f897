package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

/**
 * Right-button listener for checkup reports, where that button is kept invisible. A click only
 * reaches the click aspect.
 */
class CheckupRightActionListener implements View.OnClickListener{
    private static b.b.a.a_2.a_3 staticPart = null;

    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        b.b.b.b.b_2 factory = new b.b.b.b.b_2("ReportExpandListView.java", CheckupRightActionListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$12", "android.view.View", "v", "", "void"), 372);
    }

    CheckupRightActionListener(ReportExpandListView.HealthRecordListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            b.b.a.a_2 joinPoint = b.b.b.b.b_2.a(staticPart, this, this, v);
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the Throwable unchanged, checked ones included. The return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
