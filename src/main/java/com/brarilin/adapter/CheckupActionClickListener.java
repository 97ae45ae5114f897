/*
 * Handles a click on a checkup row's action text by passing the row position it was built with to
 * CheckupAdapter.onActionClick. The call is wrapped in a join point from the static part created
 * at class load, the click-tracking aspect is notified in a finally block, and any throwable is
 * rethrown unchanged.
 */
package com.brarilin.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

class CheckupActionClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static{
        initJoinPoints();
    }

    // Static join point used by the click-tracking aspect
    private static void initJoinPoints(){
        Factory fact = new Factory("BookCheckupAdapter.java", CheckupActionClickListener.class);
        joinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.brarilin.adapter.BookCheckupAdapter$1", "android.view.View", "v", "", "void"), 193);
    }

    final CheckupAdapter adapter;
    final int position;

    CheckupActionClickListener(CheckupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
            try {
                // Position is looked up at click time in the adapter's current list, so a list
                // replaced after binding can map it to a different entry.
                adapter.onActionClick(position);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(join);
            }
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
