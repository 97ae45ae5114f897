/*
 * Handles a tap on a check-unit row by asking the owning adapter to select that row's position.
 * Each click also builds an AspectJ join point for an onClick execution and passes it to the
 * analytics click aspect. That call sits in a finally block, so the click is reported even if
 * selectItem throws.
 */
package com.brarilin.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookSelectUnitClickListener implements View.OnClickListener {
    final int position;
    final BookSelectUnitAdapter adapter;
    /**
     * Static part of the join point. It is built once when the class loads and reused for every
     * click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        BookSelectUnitClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookSelectUnitAdapter.java", BookSelectUnitClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.BookSelectUnitAdapter$1", "android.view.View", "v", "", "void"),
                83);
    }

    BookSelectUnitClickListener(final BookSelectUnitAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final JoinPoint clickPoint = Factory.makeJP(BookSelectUnitClickListener.joinPoint,
                this, this, v);
        try {
            this.adapter.selectItem(this.position);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
        }
    }
}
