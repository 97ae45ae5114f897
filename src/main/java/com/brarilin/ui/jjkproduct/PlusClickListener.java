/*
 * Handles the plus button on a cart row. It reads the row's number text, adds one, and sends an
 * asynchronous "add" request for the product tagged on the plus button while a loading dialog is
 * shown. PlusResponseCallback holds the target quantity and the entity, and writes the new value
 * only after the server confirms. No upper limit is checked here. Click tracking goes to the
 * analytics aspect in a finally block.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.customviews.shop.ShopCartItemView;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlusClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    final ShopCartFragment fragment;
    final ShopCartItemView itemView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", PlusClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$7", "android.view.View", "v", "", "void"), 566);
    }

    PlusClickListener(ShopCartFragment fragment, ShopCartItemView itemView) {
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                // The target is computed before the request; for example, text "2" gives 3, which
                // the callback displays on success. Non-numeric text throws NumberFormatException
                // before any request is sent.
                int number = Integer.parseInt(itemView.tvNumber.getText().toString()) + 1;
                // The entity is taken from ivPlus's tag, whereas the minus listener reads
                // ivMinus's tag.
                ShopCartWrapEntity entity = (ShopCartWrapEntity) itemView.ivPlus.getTag();
                AppUtils.showLoadingDialog(this.fragment.getActivity(), "操作中");
                // Sends a count string of "1" with the action "add".
                ApiSender.getInstance().addCartItem(entity.productId, "1", "add", entity.source, new PlusResponseCallback(this, number, entity));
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
