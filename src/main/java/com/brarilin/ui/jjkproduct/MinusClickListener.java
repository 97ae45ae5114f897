/*
 * Handles the minus button on a cart row. It reads the current quantity from the row's number text
 * and refuses to go below one. Otherwise it sends an asynchronous "del" request for the tagged
 * product while a loading dialog is shown. MinusResponseCallback receives the target quantity
 * (current minus one) and the entity, and changes the row only after the server confirms. Click
 * tracking is reported to the analytics aspect in a finally block.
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

class MinusClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart SJP_onClick_aroundBody0 = null;
    final ShopCartFragment fragment;
    final ShopCartItemView itemView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShopCartFragment.java", MinusClickListener.class);
        SJP_onClick_aroundBody0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.jjkproduct.ShopCartFragment$6", "android.view.View", "v", "", "void"), 516);
    }

    MinusClickListener(ShopCartFragment fragment, ShopCartItemView itemView) {
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp_onClick = Factory.makeJP(SJP_onClick_aroundBody0, this, this, view);
            try {
                // Throws NumberFormatException if the text is not a plain integer; the exception
                // propagates out of onClick after the aspect has run.
                int number = Integer.parseInt(itemView.tvNumber.getText().toString());
                // A quantity of 1 shows a toast and sends no request. For example, text "1" stops
                // here, while text "3" sends a request and passes 2 to the callback.
                if (number == 1) {
                    AppUtils.showToast(this.fragment.getActivity(), "不可减为0");
                } else {
                    // Zero or negative text falls through both branches, so nothing is sent and
                    // nothing is shown.
                    if (number > 0) {
                        ShopCartWrapEntity entity = (ShopCartWrapEntity) this.itemView.ivMinus.getTag();
                        AppUtils.showLoadingDialog(this.fragment.getActivity(), "操作中");
                        // Sends a count string of "1" with the action "del". number - 1 is the
                        // value the row will display once the request succeeds.
                        ApiSender.getInstance().addCartItem(entity.productId, "1", "del", entity.source, new MinusResponseCallback(this, number - 1, entity));
                    }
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
        throw (T) thrown;
    }
}
