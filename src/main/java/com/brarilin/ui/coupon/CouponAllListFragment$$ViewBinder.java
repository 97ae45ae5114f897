/*
 * Connects CouponAllListFragment's annotated fields to views in an inflated layout. bind finds
 * each view id on the source, casts it to the field's type and stores it; each description string
 * is used in the error ButterKnife raises when a required view is missing. The exchange button
 * also gets a click listener that calls couponExchangeClick. unbind clears the same six fields, so
 * the fragment keeps no views after onDestroyView.
 */
package com.brarilin.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

public class CouponAllListFragment$$ViewBinder<T extends CouponAllListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange'");
    target.rlExchange = finder.castView(view, R.id.rl_exchange, "field 'rlExchange'");
    view = finder.findRequiredView(source, R.id.et_coupon_exchage, "field 'mEtExchange'");
    target.mEtExchange = finder.castView(view, R.id.et_coupon_exchage, "field 'mEtExchange'");
    view = finder.findRequiredView(source, R.id.tv_coupon_exchage, "field 'mTvExchange' and method 'couponExchangeClick'");
    target.mTvExchange = finder.castView(view, R.id.tv_coupon_exchage, "field 'mTvExchange'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches couponExchangeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponExchangeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.lv_coupon_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_coupon_list, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.rlExchange = null;
    target.mEtExchange = null;
    target.mTvExchange = null;
    target.mEmptyView = null;
    target.mTvConfirm = null;
    target.mListView = null;
  }
}
