/*
 * Leaves the current screen for JJKActivity. It builds an intent that carries the extra
 * open_activity_key set to 1 and starts the activity from the fragment. It then finishes the
 * fragment's host activity, so pressing back in JJKActivity does not return here. As in the other
 * listeners, the click is wrapped in a static AspectJ join point and passed to the Sensors
 * Analytics click aspect in a finally block.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Intent;
import android.view.View;

import com.brarilin.JJKActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenJjkClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    final ShopCartFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", OpenJjkClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$1", "android.view.View", "v", "", "void"), 112);
    }

    OpenJjkClickListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                Intent intent = new Intent(this.fragment.getActivity(), JJKActivity.class);
                intent.putExtra("open_activity_key", 1);
                this.fragment.startActivity(intent);
                // finish comes after startActivity, so the new screen is launched before this host
                // activity closes.
                this.fragment.getActivity().finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp_onClick);
            }
        } catch (Throwable throwable) {
            // Any throwable from the body is rethrown unchanged, after the aspect has already
            // recorded the click.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
