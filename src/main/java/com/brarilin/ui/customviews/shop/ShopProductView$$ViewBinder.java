/*
 * ButterKnife binder for ShopProductView: bind looks up each annotated view by id inside the
 * inflated layout, casts it to the field's type and stores it on the target, then hooks root_rl's
 * clicks to the view's onClick. Unbind clears the same seven fields so the target stops holding
 * its views.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopProductView$$ViewBinder<T extends ShopProductView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is missing from the
    // layout, so every id listed here must exist in product_list_item.
    target.iv_product = finder.castView((View) finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'"), R.id.iv_product, "field 'iv_product'");
    target.iv_coupon = finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'"), R.id.iv_coupon, "field 'iv_coupon'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
    target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_oriprice = finder.castView((View) finder.findRequiredView(source, R.id.tv_oriprice, "field 'tv_oriprice'"), R.id.tv_oriprice, "field 'tv_oriprice'");
    View view;
    // root_rl is looked up once and used both for the field and for the click listener, so the
    // message names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.root_rl, "field 'root_rl' and method 'onClick'");
    target.root_rl = finder.castView(view, R.id.root_rl, "field 'root_rl'");
    view.setOnClickListener(new ShopProductClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener set on root_rl stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.iv_product = null;
    target.iv_coupon = null;
    target.tv_title = null;
    target.tv_info = null;
    target.tv_price = null;
    target.tv_oriprice = null;
    target.root_rl = null;
  }
}
