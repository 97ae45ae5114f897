/*
 * Binds the ten view fields of a ShopCartItemView for ButterKnife. bind finds each id in source,
 * casts the view to the field's declared type and stores it. unbind nulls the same fields. This
 * binder attaches no click listeners, including to the minus, plus, checkbox or coupon views.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopCartItemView$$ViewBinder<T extends ShopCartItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when img_item is missing, and the quoted text labels that
    // failure. Field names differ from ids here, so both must be changed together.
    view = finder.findRequiredView(source, R.id.img_item, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.img_item, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, R.id.img_minus, "field 'ivMinus'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.img_plus, "field 'ivPlus'");
    target.ivPlus = finder.castView(view, R.id.img_plus, "field 'ivPlus'");
    // The id is cbselect but the field is cbSel; castView takes the type from the field.
    view = finder.findRequiredView(source, R.id.cbselect, "field 'cbSel'");
    target.cbSel = finder.castView(view, R.id.cbselect, "field 'cbSel'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_more, "field 'tvCouponMore'");
    target.tvCouponMore = finder.castView(view, R.id.tv_coupon_more, "field 'tvCouponMore'");
    view = finder.findRequiredView(source, R.id.tv_coupon_sel, "field 'tvCouponSel'");
    target.tvCouponSel = finder.castView(view, R.id.tv_coupon_sel, "field 'tvCouponSel'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these read as null, so the item must not use them until it is bound again.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.tvNumber = null;
    target.ivPlus = null;
    target.cbSel = null;
    target.rlCoupon = null;
    target.tvCouponMore = null;
    target.tvCouponSel = null;
  }
}
