/*
 * Handles a tap on a row's arrow in ExtraPackageListAdapter by calling toggleExpand with the
 * position given at construction, which flips that item's expand flag and redraws the list. The
 * call is wrapped in a join point from the static part created at class load, the click-tracking
 * aspect is notified in a finally block, and any throwable is rethrown unchanged.
 */
package com.brarilin.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

class ExtraPackageExpandClickListener implements android.view.View.OnClickListener {
    final ExtraPackageListAdapter adapter;
    final int position;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    // Static join point used by the click-tracking aspect
    private static void initJoinPoints() {
        Factory fact = new Factory("BookCJExtraPackageListAdapter.java", ExtraPackageExpandClickListener.class);
        joinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.brarilin.adapter.BookCJExtraPackageListAdapter$1", "android.view.View", "v", "", "void"), 84);
    }

    ExtraPackageExpandClickListener(ExtraPackageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
            try {
                // getView sets a new listener each time it binds a row, so the captured position
                // matches the row shown after the redraw.
                adapter.toggleExpand(position);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(join);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
