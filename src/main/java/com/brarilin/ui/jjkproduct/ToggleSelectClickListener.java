/*
 * Switches the cart fragment between edit mode and normal mode. Each click toggles the fragment's
 * editMode between 0 and 1 and then asks the fragment to update for the new mode. The click is
 * wrapped in a static AspectJ join point, which is reported to the Sensors Analytics click aspect
 * in a finally block even if updateEditMode throws.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleSelectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    final ShopCartFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", ToggleSelectClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$2", "android.view.View", "v", "", "void"), 125);
    }

    ToggleSelectClickListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                // For example, 0 becomes 1, while 1 or any other non-zero value becomes 0; both
                // branches write the field before calling updateEditMode.
                if(this.fragment.editMode == 0) {
                    fragment.editMode = 1;
                    this.fragment.updateEditMode();
                } else {
                    this.fragment.editMode = 0;
                    this.fragment.updateEditMode();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp_onClick);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets a checked throwable escape onClick without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
