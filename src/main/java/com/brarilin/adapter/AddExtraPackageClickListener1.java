package com.brarilin.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

/**
 * Click handler for one row of BookExtraPackageAdapter. It keeps the row position it was created
 * with and passes that position to toggleGroupOf.
 */
class AddExtraPackageClickListener1 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static{
        initJoinPoints();
    }

    // Static join point used by the click-tracking aspect
    private static void initJoinPoints(){
        Factory fact = new Factory("BookAddExtraPackageAdapter.java", AddExtraPackageClickListener1.class);
        // Built once, when the class loads, and shared by every instance. Each click only
        // allocates its own join point.
        joinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.brarilin.adapter.BookAddExtraPackageAdapter$2", "android.view.View", "v", "", "void"), 132);
    }

    final BookExtraPackageAdapter adapter;
    final int position;

    AddExtraPackageClickListener1(BookExtraPackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, v);
            try {
                BookExtraPackageAdapter.toggleGroupOf(adapter, position);
            } finally {
                // Runs in finally, so the click is reported to the aspect even when the item
                // handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(join);
            }
        } catch(Throwable t) {
            // Rethrows the original throwable unwrapped, so callers see the exact type the handler
            // raised.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
