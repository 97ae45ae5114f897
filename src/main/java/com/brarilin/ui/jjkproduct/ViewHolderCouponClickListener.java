/*
 * Opens the coupon screen for a cart entry from inside a ShopCartFragment.ViewHolder row. It
 * reaches the fragment through the holder, so the result comes back to the fragment rather than to
 * the activity. A static join-point descriptor is built once when the class loads. Each click
 * wraps a runtime join point, starts CouponActivity for a result, and hands the join point to the
 * Sensors Analytics click aspect in a finally block.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.ui.coupon.CouponActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderCouponClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    /**
     * Kept so that the holder's fragment can be reached when the click happens.
     */
    final ShopCartFragment.ViewHolder holder;
    final Context context;
    final ShopCartWrapEntity entity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", ViewHolderCouponClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$ViewHolder$1", "android.view.View", "v", "", "void"), 464);
    }

    ViewHolderCouponClickListener(ShopCartFragment.ViewHolder holder, Context context, ShopCartWrapEntity entity) {
        this.holder = holder;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                Intent intent = CouponActivity.createUseCouponShopCartIntent(this.context, this.entity);
                // startActivityForResult is called on the holder's fragment, so the fragment's
                // onActivityResult receives request code 100.
                this.holder.fragment.startActivityForResult(intent, 100);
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
