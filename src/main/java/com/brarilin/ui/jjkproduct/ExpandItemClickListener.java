/*
 * Expands or collapses the description area of one sale item row when clicked, and keeps the
 * activity's expandedIds in step with what is shown. The click is also reported to the analytics
 * click aspect, whose join point is built once in the static initializer.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpandItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initJoinPoint();
    }

    final MidSaleModuleActivity.SaleItemViewHolder holder;
    final ShopCartWrapEntity entity;

    // 点击埋点的切入点信息
    private static void initJoinPoint() {
        Factory factory = new Factory("MidSaleModuleActivity.java", ExpandItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.MidSaleModuleActivity$ViewHold$2",
                        "android.view.View", "v", "", "void"), 350);
    }

    ExpandItemClickListener(MidSaleModuleActivity.SaleItemViewHolder holder, ShopCartWrapEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            try {
                // The arrow icon's tag carries the current expanded state and must already hold a
                // Boolean, because unboxing a missing tag throws NullPointerException.
                boolean isExpand = (Boolean) holder.arrowIcon.getTag();
                if (isExpand) {
                    // Collapsing removes the product id, hides the description and points the
                    // arrow down, and expanding does the reverse.
                    holder.activity.expandedIds.remove(entity.productId);
                    holder.arrowIcon.setImageResource(R.drawable.grey_down_arrow);
                    holder.descLayout.setVisibility(View.GONE);
                    isExpand = false;
                } else {
                    isExpand = true;
                    holder.activity.expandedIds.add(entity.productId);
                    holder.arrowIcon.setImageResource(R.drawable.grey_up_arrow);
                    holder.descLayout.setVisibility(View.VISIBLE);
                }

                // Storing the flipped flag back makes the next click take the other branch.
                holder.arrowIcon.setTag(Boolean.valueOf(isExpand));
            } finally {
                // This runs in finally, so the click is reported even if the toggle throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught throwable as is, without wrapping checked ones, and the return type only
     * lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
