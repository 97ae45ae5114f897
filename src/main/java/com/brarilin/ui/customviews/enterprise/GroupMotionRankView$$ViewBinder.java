/*
 * Binds the rank and rank-state views of GroupMotionRankView and attaches a click listener to
 * group_rank_ll, the one view handled without a field; unbind nulls the two fields.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class GroupMotionRankView$$ViewBinder<T extends GroupMotionRankView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_rank_tv, "field 'groupRankTv'");
    target.groupRankTv = finder.castView(view, R.id.group_rank_tv, "field 'groupRankTv'");
    view = finder.findRequiredView(source, R.id.rank_state_tv, "field 'rankStateTv'");
    target.rankStateTv = finder.castView(view, R.id.rank_state_tv, "field 'rankStateTv'");
    // The listener receives both this binder and the target view.
    view = finder.findRequiredView(source, R.id.group_rank_ll, "method 'onClick'");
    view.setOnClickListener(new GroupMotionRankClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.groupRankTv = null;
    target.rankStateTv = null;
  }
}
