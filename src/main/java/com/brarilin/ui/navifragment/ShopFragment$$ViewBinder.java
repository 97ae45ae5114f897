/*
 * Fills the shop fragment's cart icon, product list and title fields from the hierarchy given as
 * source, and clears them on unbind.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view = finder.findRequiredView(source, R.id.lv_product_list, "field 'mLvProductList'");
    target.mLvProductList = finder.castView(view, R.id.lv_product_list, "field 'mLvProductList'");
    // This class assigns mTilteView directly, so the target's field name must match exactly; the
    // quoted name only labels errors.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
  }

  @Override
  public void unbind(T target) {
    target.ivCart = null;
    target.mLvProductList = null;
    target.mTilteView = null;
  }
}
