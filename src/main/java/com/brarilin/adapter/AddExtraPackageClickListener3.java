/*
 * Handles a click on one item inside a group of BookExtraPackageAdapter by calling the adapter's
 * toggleItemSelect with the group position and item index given at construction. Each click is
 * wrapped in a join point built from the static part created once at class load. The
 * click-tracking aspect is told of the click after the adapter call, even when that call throws,
 * and any throwable is then rethrown unchanged.
 */
package com.brarilin.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

class AddExtraPackageClickListener3 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static{
        initJoinPoints();
    }

    // Static join point used by the click-tracking aspect
    private static void initJoinPoints(){
        Factory fact = new Factory("BookAddExtraPackageAdapter.java", AddExtraPackageClickListener3.class);
        joinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.brarilin.adapter.BookAddExtraPackageAdapter$4", "android.view.View", "v", "", "void"), 245);
    }

    final BookExtraPackageAdapter adapter;
    final int position;
    /**
     * Index of the item within the group at position; both values are captured at construction and
     * never updated.
     */
    final int index;
    AddExtraPackageClickListener3(BookExtraPackageAdapter adapter, int position, int index) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
            try {
                adapter.toggleItemSelect(position, index);
            } finally {
                // In finally so the aspect records the click whether or not toggleItemSelect
                // completes normally.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(join);
            }
        } catch(Throwable t) {
            // Rethrows without wrapping, so checked throwables leave onClick exactly as thrown.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
