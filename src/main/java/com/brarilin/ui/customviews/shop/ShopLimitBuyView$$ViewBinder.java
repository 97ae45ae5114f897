/*
 * Binds the seven view fields of ShopLimitBuyView for ButterKnife. bind finds each id in source,
 * casts the view to the field's declared type and stores it, and unbind nulls them all. No
 * listeners are set here.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopLimitBuyView$$ViewBinder<T extends ShopLimitBuyView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails binding if its id is absent, and the quoted text names the field in that
    // message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_limitbuy, "field 'llLimitbuy'");
    target.llLimitbuy = finder.castView(view, R.id.ll_limitbuy, "field 'llLimitbuy'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    // The three countdown views use the ids tv_limit_hour, tv_limit_minute and tv_limit_second but
    // the shorter field names tvHour, tvMinute and tvSecond.
    view = finder.findRequiredView(source, R.id.tv_limit_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_limit_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_limit_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_limit_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tv_limit_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_limit_second, "field 'tvSecond'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llLimitbuy = null;
    target.llContainer = null;
    target.llMore = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
  }
}
