/*
 * Keeps a cart entry's checked flag in step with its row checkbox and then recomputes the cart
 * totals. On each check change it copies the checkbox state into the ShopCartWrapEntity stored as
 * the checkbox's tag. It then refreshes the fragment's adapter and asks the fragment to recount
 * selection and price over its cartItems. The work is wrapped in an AspectJ join point, which the
 * Sensors Analytics checkbox aspect receives in a finally block.
 */
package com.brarilin.ui.jjkproduct;

import android.widget.CompoundButton;

import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.ui.customviews.shop.ShopCartItemView;
import com.sensorsdata.analytics.android.sdk.aop.CheckBoxOnCheckedChangedAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.StaticPart SJP_onCheckedChanged_aroundBody0 = null;
    final ShopCartFragment fragment;
    final ShopCartItemView itemView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", ItemCheckedListener.class);
        SJP_onCheckedChanged_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.brarilin.ui.jjkproduct.ShopCartFragment$5", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 505);
    }

    ItemCheckedListener(ShopCartFragment fragment, ShopCartItemView itemView) {
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // isChecked is boxed through Conversions because join-point arguments are held as
            // objects.
            JoinPoint onCheckedChangedAOP = Factory.makeJP(SJP_onCheckedChanged_aroundBody0, this, this, buttonView, Conversions.booleanObject(isChecked));
            try {
                ((ShopCartWrapEntity) itemView.cbSel.getTag()).bchecked = itemView.cbSel.isChecked();
                // The adapter is refreshed only after the tagged entity has been updated, so
                // redrawn rows show the new checked state.
                fragment.adapter.notifyDataSetChanged();
                // The recount runs over the fragment's whole cartItems list, not just the changed
                // row.
                this.fragment.updateSelectionAndPrice(this.fragment.cartItems);
            } finally {
                CheckBoxOnCheckedChangedAspectj.aspectOf().onCheckedChangedAOP(onCheckedChangedAOP);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets a checked throwable escape onCheckedChanged without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
