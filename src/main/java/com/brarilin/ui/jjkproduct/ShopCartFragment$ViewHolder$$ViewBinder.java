/*
 * Binds the eight view fields of ShopCartFragment.ViewHolder for ButterKnife. bind finds each id
 * in source, casts the view to the field's declared type and stores it, and unbind nulls them. No
 * listeners are set here.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopCartFragment$ViewHolder$$ViewBinder<T extends ShopCartFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The nosel coupon views come first as a relative layout, text and linear layout. The sel
    // coupon views follow with two texts, then the item container.
    view = finder.findRequiredView(source, R.id.rl_nosel_coupon, "field 'rlNoselCoupon'");
    target.rlNoselCoupon = finder.castView(view, R.id.rl_nosel_coupon, "field 'rlNoselCoupon'");
    view = finder.findRequiredView(source, R.id.tv_nosel_coupon, "field 'tvNoselCoupon'");
    target.tvNoselCoupon = finder.castView(view, R.id.tv_nosel_coupon, "field 'tvNoselCoupon'");
    view = finder.findRequiredView(source, R.id.ll_nosel_coupon, "field 'llNoselCoupon'");
    target.llNoselCoupon = finder.castView(view, R.id.ll_nosel_coupon, "field 'llNoselCoupon'");
    view = finder.findRequiredView(source, R.id.rl_sel_coupon, "field 'rlSelCoupon'");
    target.rlSelCoupon = finder.castView(view, R.id.rl_sel_coupon, "field 'rlSelCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    // The field tvCouponNname is bound to the id tv_coupon_name; renaming either side alone breaks
    // the binding.
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponNname'");
    target.tvCouponNname = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponNname'");
    view = finder.findRequiredView(source, R.id.ll_sel_coupon, "field 'llSelCoupon'");
    target.llSelCoupon = finder.castView(view, R.id.ll_sel_coupon, "field 'llSelCoupon'");
    // ll_container is cast to the type of llContainer, and binding fails if it is absent.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rlNoselCoupon = null;
    target.tvNoselCoupon = null;
    target.llNoselCoupon = null;
    target.rlSelCoupon = null;
    target.tvCouponType = null;
    target.tvCouponNname = null;
    target.llSelCoupon = null;
    target.llContainer = null;
  }
}
