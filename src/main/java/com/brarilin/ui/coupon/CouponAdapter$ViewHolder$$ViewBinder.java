/*
 * Fills the eight view fields of CouponAdapter's ViewHolder from the row view passed as source,
 * and nulls them all again in unbind. Every lookup is required: findRequiredView fails when the id
 * is absent from the row layout, and castView fails when the found view does not fit the field's
 * type, with the quoted field name in the error message. bind must run before the holder's fields
 * are read.
 */
package com.brarilin.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up and cast in turn, and the single local view is reused for every
    // lookup.
    view = finder.findRequiredView(source, R.id.coupon_date_tv, "field 'coupon_date_tv'");
    target.coupon_date_tv = finder.castView(view, R.id.coupon_date_tv, "field 'coupon_date_tv'");
    view = finder.findRequiredView(source, R.id.coupon_desc_tv, "field 'coupon_desc_tv'");
    target.coupon_desc_tv = finder.castView(view, R.id.coupon_desc_tv, "field 'coupon_desc_tv'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.coupon_use_range_tv, "field 'coupon_use_range_tv'");
    target.coupon_use_range_tv = finder.castView(view, R.id.coupon_use_range_tv, "field 'coupon_use_range_tv'");
    view = finder.findRequiredView(source, R.id.coupon_status_iv, "field 'coupon_status_iv'");
    target.coupon_status_iv = finder.castView(view, R.id.coupon_status_iv, "field 'coupon_status_iv'");
    view = finder.findRequiredView(source, R.id.goto_use_tv, "field 'goto_use_tv'");
    target.goto_use_tv = finder.castView(view, R.id.goto_use_tv, "field 'goto_use_tv'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
    target.content_ll = finder.castView(view, R.id.content_ll, "field 'content_ll'");
    view = finder.findRequiredView(source, R.id.checked_iv, "field 'checked_iv'");
    target.checked_iv = finder.castView(view, R.id.checked_iv, "field 'checked_iv'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind sets is cleared here, so a field added to bind needs a matching line
    // in this method.
    target.coupon_date_tv = null;
    target.coupon_desc_tv = null;
    target.tv_coupon_name = null;
    target.coupon_use_range_tv = null;
    target.coupon_status_iv = null;
    target.goto_use_tv = null;
    target.content_ll = null;
    target.checked_iv = null;
  }
}
