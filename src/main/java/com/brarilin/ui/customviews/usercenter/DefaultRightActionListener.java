package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

/**
 * Placeholder right action installed before the gene status switch. Status 4 replaces it, and a
 * click only reports to the click aspect.
 */
class DefaultRightActionListener implements View.OnClickListener{
    private static b.b.a.a_2.a_3 staticPart = null;

    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        b.b.b.b.b_2 factory = new b.b.b.b.b_2("ReportExpandListView.java", DefaultRightActionListener.class);
        staticPart = factory.a("method-execution", factory.a("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$2", "android.view.View", "v", "", "void"), 224);
    }

    DefaultRightActionListener(ReportExpandListView.HealthRecordListAdapter adapter){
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
