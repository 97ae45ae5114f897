/*
 * ButterKnife binder for ShopSubCategoryView: bind finds the title, the more row and both image
 * views by id, casts and stores them on the target, and routes the more row's clicks to moreClick.
 * Unbind clears those four fields.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopSubCategoryView$$ViewBinder<T extends ShopSubCategoryView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // The ll_more view is fetched once and used both for the field and for the debounced click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'moreClick'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view.setOnClickListener(new ShopSubCategoryClickListener(this, target));
    target.ivA = finder.castView((View) finder.findRequiredView(source, R.id.iv_a, "field 'ivA'"), R.id.iv_a, "field 'ivA'");
    target.ivB = finder.castView((View) finder.findRequiredView(source, R.id.iv_b, "field 'ivB'"), R.id.iv_b, "field 'ivB'");
  }

  /**
   * The listener on ll_more is not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llMore = null;
    target.ivA = null;
    target.ivB = null;
  }
}
