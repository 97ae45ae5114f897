/*
 * Binds the order-confirmation fragment's layout views into its fields and wires its click
 * handlers when bind runs, then clears those fields when unbind runs. Each lookup goes through the
 * ButterKnife finder with a description string, so a missing view is reported by field or method
 * name. Four clickable areas receive listener objects built from this binder and the target:
 * confirm, address, coupon and invoice. The invoice row gets only a listener and no field.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * Generic over the fragment type so that bind and unbind can write the fragment's package-private
 * view fields directly.
 */
public class JJKPayMultiProductPayment$$ViewBinder<T extends JJKPayMultiProductPayment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails for a missing id, and castView checks the type; both use the
        // description string to name the field in their error message.
        target.productLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.product_lv, "field 'productLv'"), R.id.product_lv, "field 'productLv'");
        target.addressArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.address_arrow, "field 'addressArrow'"), R.id.address_arrow, "field 'addressArrow'");
        target.tvTotalValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_value, "field 'tvTotalValue'"), R.id.tv_total_value, "field 'tvTotalValue'");
        // The view is kept in a local so that the same instance becomes the field and receives the
        // click listener; the description names both the field and the handler method.
        View tvConfirm = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onCreateOrder'");
        target.tvConfirm = (TextView) finder.castView(tvConfirm, R.id.tv_confirm, "field 'tvConfirm'");
        // The listener is built with this binder and the target, so each click is tied to this
        // fragment instance.
        tvConfirm.setOnClickListener(new CreateOrderClickListener2(this, target));
        target.mTvInvoiceView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_value, "field 'mTvInvoiceView'"), R.id.tv_invoice_value, "field 'mTvInvoiceView'");
        // Same pattern as the confirm button: one lookup serves both the field and the click
        // wiring, here for the address-choice handler.
        View rlAddressLayout = (View) finder.findRequiredView(source, R.id.rl_address_layout, "field 'rlAddressLayout' and method 'onChoiceAddressClick'");
        target.rlAddressLayout = (ViewGroup) finder.castView(rlAddressLayout, R.id.rl_address_layout, "field 'rlAddressLayout'");
        rlAddressLayout.setOnClickListener(new ChoiceAddressClickListener(this, target));
        target.rlAddressEmpty = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.rl_address_empty, "field 'rlAddressEmpty'"), R.id.rl_address_empty, "field 'rlAddressEmpty'");
        target.rlAddressSelect = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.rl_address_select, "field 'rlAddressSelect'"), R.id.rl_address_select, "field 'rlAddressSelect'");
        target.addressRoot = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.item_address_root, "field 'addressRoot'"), R.id.item_address_root, "field 'addressRoot'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'tvName'"), R.id.user_name, "field 'tvName'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_phone, "field 'tvPhone'"), R.id.user_phone, "field 'tvPhone'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_detail, "field 'tvAddress'"), R.id.address_detail, "field 'tvAddress'");
        target.rlShopCatCoupon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shopCat_coupon, "field 'rlShopCatCoupon'"), R.id.rl_shopCat_coupon, "field 'rlShopCatCoupon'");
        target.tvCouponShopCatValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_shopCat_value, "field 'tvCouponShopCatValue'"), R.id.tv_coupon_shopCat_value, "field 'tvCouponShopCatValue'");
        // The coupon row gets a field and a listener from one lookup, as above.
        View rlChoiceCoupon = (View) finder.findRequiredView(source, R.id.rl_choice_coupon, "field 'rlChoiceCoupon' and method 'onChoiceCouponClick'");
        target.rlChoiceCoupon = (RelativeLayout) finder.castView(rlChoiceCoupon, R.id.rl_choice_coupon, "field 'rlChoiceCoupon'");
        rlChoiceCoupon.setOnClickListener(new ChoiceCouponClickListener(this, target));
        target.tvCommonCouponName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_coupon_name, "field 'tvCommonCouponName'"), R.id.tv_common_coupon_name, "field 'tvCommonCouponName'");
        // After this last field, the invoice row is looked up only to attach its listener, so
        // unbind has no field to clear for it.
        target.tvCommonCouponValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_coupon_value, "field 'tvCommonCouponValue'"), R.id.tv_common_coupon_value, "field 'tvCommonCouponValue'");
        ((View) finder.findRequiredView(source, R.id.rl_choice_invoice, "method 'onChoiceInvoiceClick'")).setOnClickListener(new ChoiceInvoiceClickListener(this, target));
    }

    /**
     * The fragment's onDestroyView reaches this through ButterKnife.unbind, and it nulls every
     * field bind assigned so the fragment stops holding destroyed views.
     */
    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the views
        // themselves.
        target.productLv = null;
        target.addressArrow = null;
        target.tvTotalValue = null;
        target.tvConfirm = null;
        target.mTvInvoiceView = null;
        target.rlAddressLayout = null;
        target.rlAddressEmpty = null;
        target.rlAddressSelect = null;
        target.addressRoot = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rlShopCatCoupon = null;
        target.tvCouponShopCatValue = null;
        target.rlChoiceCoupon = null;
        target.tvCommonCouponName = null;
        target.tvCommonCouponValue = null;
    }
}
