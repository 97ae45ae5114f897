/*
 * Wires CouponSelectListFragment's view fields to the inflated layout and clears them again. bind
 * looks up each view by id, casts it to the field's type and assigns it; the tv_confirm view also
 * gets a ConfirmClickListener built from this binder and the target. unbind nulls the same six
 * fields.
 */
package com.brarilin.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

public class CouponSelectListFragment$$ViewBinder<T extends CouponSelectListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from source, so a
    // layout lacking any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange'");
    target.rlExchange = finder.castView(view, R.id.rl_exchange, "field 'rlExchange'");
    view = finder.findRequiredView(source, R.id.et_coupon_exchage, "field 'mEtExchange'");
    target.mEtExchange = finder.castView(view, R.id.et_coupon_exchage, "field 'mEtExchange'");
    view = finder.findRequiredView(source, R.id.tv_coupon_exchage, "field 'mTvExchange'");
    target.mTvExchange = finder.castView(view, R.id.tv_coupon_exchage, "field 'mTvExchange'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    // The listener goes on the found view itself, before the next lookup reuses the view variable.
    view.setOnClickListener(new ConfirmClickListener(this, target));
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
