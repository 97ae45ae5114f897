/*
 * Binds the required tv_num view into CartItemCountView's tvNum and sets it back to null on
 * unbind; a missing or mistyped view makes bind fail.
 */
package com.brarilin.ui.customviews.count;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CartItemCountView$$ViewBinder<T extends CartItemCountView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    target.tvNum = null;
  }
}
