/*
 * Looks up six required views by id in the fragment's view tree and assigns them to the fragment's
 * fields; unbind nulls the same six fields.
 */
package com.brarilin.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CouponPassDateListFragment$$ViewBinder<T extends com.brarilin.ui.coupon.CouponPassDateListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids et_coupon_exchage and tv_coupon_exchage must match the layout resources as spelled;
    // renaming the fields leaves these lookups unchanged, but renaming the ids in R breaks them.
    view = finder.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange'");
    target.rlExchange = finder.castView(view, R.id.rl_exchange, "field 'rlExchange'");
    view = finder.findRequiredView(source, R.id.et_coupon_exchage, "field 'mEtExchange'");
    target.mEtExchange = finder.castView(view, R.id.et_coupon_exchage, "field 'mEtExchange'");
    view = finder.findRequiredView(source, R.id.tv_coupon_exchage, "field 'mTvExchange'");
    target.mTvExchange = finder.castView(view, R.id.tv_coupon_exchage, "field 'mTvExchange'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.lv_coupon_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_coupon_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, each of these six fields is null and must not be read.
    target.rlExchange = null;
    target.mEtExchange = null;
    target.mTvExchange = null;
    target.mEmptyView = null;
    target.mListView = null;
    target.mTvConfirm = null;
  }
}
