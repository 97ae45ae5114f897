/*
 * Connects a TodayMyGroupDataView to the views of its layout for ButterKnife. bind looks up each
 * id in source through the finder, casts the view to the type of the matching target field and
 * stores it, then attaches a TodayMyGroupDataClickListener to jjk_start_rl. unbind sets the same
 * ten fields back to null. bind must run before the target reads these fields, and after unbind
 * they read as null until bind runs again.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class TodayMyGroupDataView$$ViewBinder<T extends TodayMyGroupDataView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener acts on the
    // view found just before it; reordering these pairs would bind the wrong view.
    View view;
    // findRequiredView fails binding when the id is absent from source, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.group_rank_tv, "field 'groupRankTv'");
    // castView takes its type from groupRankTv's declaration, so a view of another class under
    // this id fails here rather than later.
    target.groupRankTv = finder.castView(view, R.id.group_rank_tv, "field 'groupRankTv'");
    view = finder.findRequiredView(source, R.id.group_name_tv, "field 'groupNameTv'");
    target.groupNameTv = finder.castView(view, R.id.group_name_tv, "field 'groupNameTv'");
    view = finder.findRequiredView(source, R.id.enterprise_enter_group_calorie_tv, "field 'enterpriseEnterGroupCalorieTv'");
    target.enterpriseEnterGroupCalorieTv = finder.castView(view, R.id.enterprise_enter_group_calorie_tv, "field 'enterpriseEnterGroupCalorieTv'");
    view = finder.findRequiredView(source, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
    target.unitCalorieTv = finder.castView(view, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
    view = finder.findRequiredView(source, R.id.enterprise_enter_group_distance_tv, "field 'enterpriseEnterGroupDistanceTv'");
    target.enterpriseEnterGroupDistanceTv = finder.castView(view, R.id.enterprise_enter_group_distance_tv, "field 'enterpriseEnterGroupDistanceTv'");
    view = finder.findRequiredView(source, R.id.enterprise_enter_group_total_step_tv, "field 'enterpriseEnterGroupTotalStepTv'");
    target.enterpriseEnterGroupTotalStepTv = finder.castView(view, R.id.enterprise_enter_group_total_step_tv, "field 'enterpriseEnterGroupTotalStepTv'");
    view = finder.findRequiredView(source, R.id.average_step_tv, "field 'averageStepTv'");
    target.averageStepTv = finder.castView(view, R.id.average_step_tv, "field 'averageStepTv'");
    view = finder.findRequiredView(source, R.id.step_state_tv, "field 'stepStateTv'");
    target.stepStateTv = finder.castView(view, R.id.step_state_tv, "field 'stepStateTv'");
    view = finder.findRequiredView(source, R.id.today_total_step_ll, "field 'todayTotalStepLl'");
    target.todayTotalStepLl = finder.castView(view, R.id.today_total_step_ll, "field 'todayTotalStepLl'");
    view = finder.findRequiredView(source, R.id.likeView, "field 'likeView'");
    target.likeView = finder.castView(view, R.id.likeView, "field 'likeView'");
    // No field takes this view; it is looked up only to receive the click listener, and the quoted
    // text names the target method for the failure message.
    view = finder.findRequiredView(source, R.id.jjk_start_rl, "method 'onClick'");
    // The listener gets this binder and the target; what a click does is decided in
    // TodayMyGroupDataClickListener.
    view.setOnClickListener(new TodayMyGroupDataClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listener set on jjk_start_rl in bind stays on that view.
    target.groupRankTv = null;
    target.groupNameTv = null;
    target.enterpriseEnterGroupCalorieTv = null;
    target.unitCalorieTv = null;
    target.enterpriseEnterGroupDistanceTv = null;
    target.enterpriseEnterGroupTotalStepTv = null;
    target.averageStepTv = null;
    target.stepStateTv = null;
    target.todayTotalStepLl = null;
    target.likeView = null;
  }
}
