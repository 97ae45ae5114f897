/*
 * Default click listener for a genetic card row's left action area. bindGeneticCard installs it
 * first on every bind, so a recycled row never keeps an older listener, and a status case may then
 * replace it. A click only builds a join point and reports it to the click-tracking aspect.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DefaultLeftActionListener implements View.OnClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", DefaultLeftActionListener.class);
        // Built once when the class loads; every click reuses this static part.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$1", "android.view.View", "v", "", "void"), 219);
    }

    DefaultLeftActionListener(ReportExpandListView.HealthRecordListAdapter adapter){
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
     * Generic erasure lets any Throwable, checked or not, propagate unchanged through onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
