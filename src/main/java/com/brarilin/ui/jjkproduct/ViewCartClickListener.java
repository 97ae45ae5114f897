/*
 * Opens the shopping cart screen from the product introduce fragment when its cart view is
 * clicked. The click is reported to the analytics click aspect, whose join point is built once in
 * the static initializer.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewCartClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initJoinPoint();
    }

    final ProductIntroduceFragment fragment;

    // 点击埋点的切入点信息
    private static void initJoinPoint() {
        Factory factory = new Factory("ProductIntroduceFragment.java", ViewCartClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ProductIntroduceFragment$1",
                        "android.view.View", "v", "", "void"), 91);
    }

    ViewCartClickListener(ProductIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            try {
                // The intent is built from the fragment's host activity, so the fragment must be
                // attached when clicked.
                Intent intent = ShopCartActivity.createIntent(fragment.getActivity());
                fragment.startActivity(intent);
            } finally {
                // This runs in finally, so the click is reported even when starting the activity
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught throwable unchanged, checked ones included, and the return type only
     * lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
