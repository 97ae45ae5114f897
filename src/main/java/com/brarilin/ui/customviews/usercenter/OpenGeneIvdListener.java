/*
 * Handles the left action area of a genetic card whose status is 1. A click starts
 * BindGeneIVDActivity for the card's id using the adapter's context. Unlike the report-opening
 * listeners, it logs no analytics event of its own; the click is only passed to the tracking
 * aspect afterwards.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenGeneIvdListener implements View.OnClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final GeneticCardEntity entity;
    /**
     * Only its context is read here.
     */
    final ReportExpandListView.HealthRecordListAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", OpenGeneIvdListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$HealthRecordListAdapter$3", "android.view.View", "v", "", "void"), 235);
    }

    OpenGeneIvdListener(ReportExpandListView.HealthRecordListAdapter adapter, GeneticCardEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            try {
                // The card id is read when clicked, from the entity captured at bind time.
                BindGeneIVDActivity.startWithGeneId(adapter.context, entity.getId());
            } finally {
                // Runs even if starting the activity throws, so every click is tracked.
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
