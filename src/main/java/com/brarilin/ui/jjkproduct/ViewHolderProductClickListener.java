/*
 * Opens ProductListActivity for a coupon shown in a ShopCartFragment.ViewHolder row. Each click
 * builds the intent with ProductListActivity.createIntent, passing false and the coupon's id, and
 * starts it from the stored context. The click is wrapped in a static AspectJ join point and
 * reported to the Sensors Analytics click aspect in a finally block.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CouponEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderProductClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    final ShopCartFragment.ViewHolder holder;
    final Context context;
    final CouponEntity entity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", ViewHolderProductClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$ViewHolder$2", "android.view.View", "v", "", "void"), 475);
    }

    ViewHolderProductClickListener(ShopCartFragment.ViewHolder holder, Context context, CouponEntity entity) {
        this.holder = holder;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                Intent active = ProductListActivity.createIntent(this.context, false, this.entity.getId());
                // The activity is started with plain startActivity on the context, so no result
                // returns to the fragment, unlike the coupon listeners.
                this.context.startActivity(active);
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
