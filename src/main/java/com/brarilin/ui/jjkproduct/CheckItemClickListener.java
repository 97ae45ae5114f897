/*
 * Toggles the checked flag of one sale item when its row is clicked, then redraws the whole sale
 * list. Each click is also reported to the analytics click aspect, whose join point is built once
 * in the static initializer.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initJoinPoint();
    }

    final MidSaleModuleActivity.SaleItemViewHolder holder;

    // 点击埋点的切入点信息
    private static void initJoinPoint() {
        Factory factory = new Factory("MidSaleModuleActivity.java", CheckItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.MidSaleModuleActivity$ViewHold$1",
                        "android.view.View", "v", "", "void"), 326);
    }

    CheckItemClickListener(MidSaleModuleActivity.SaleItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The analytics call sits in finally, so it runs after the early return and after an
            // exception alike.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            try {
                // The row layout's tag must hold the ShopCartWrapEntity for this row.
                ShopCartWrapEntity entity = (ShopCartWrapEntity) holder.rootLayout.getTag();
                // Items whose product id is already in the activity's productMap cannot be
                // toggled, so the user gets a toast and the flag stays unchanged.
                if (holder.activity.productMap.containsKey(entity.productId)) {
                    AppUtils.showToast(holder.activity
                            , holder.activity.getString(R.string.no_single_select_recheck));
                    return;
                }

                entity.bchecked = !entity.bchecked;
                holder.activity.renderSaleItems(holder.activity.saleList);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without wrapping it, and the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
