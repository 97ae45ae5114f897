/*
 * Binds the view fields and click handlers of EnterpriseEventShareDialog for ButterKnife. bind
 * finds each id in source, casts the view to the field's declared type and stores it. The person
 * stats come first, then the team stats and the container layouts, and finally three views receive
 * listeners built from this binder and the target. unbind nulls all twenty-two fields but leaves
 * the listeners on their views.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class EnterpriseEventShareDialog$$ViewBinder<T extends EnterpriseEventShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local serves every lookup, so each castView and setOnClickListener acts on the view
    // found just before it; reordering these pairs would bind the wrong view.
    View view;
    // findRequiredView fails binding when an id is absent, and the quoted text names the field for
    // that message. Field names follow the wording of their ids, so renaming one side alone breaks
    // the match.
    view = finder.findRequiredView(source, R.id.iv_person_head, "field 'ivPersonHead'");
    target.ivPersonHead = finder.castView(view, R.id.iv_person_head, "field 'ivPersonHead'");
    view = finder.findRequiredView(source, R.id.tv_persion_rank, "field 'tvPersionRank'");
    target.tvPersionRank = finder.castView(view, R.id.tv_persion_rank, "field 'tvPersionRank'");
    view = finder.findRequiredView(source, R.id.tv_persion_step, "field 'tvPersionStep'");
    target.tvPersionStep = finder.castView(view, R.id.tv_persion_step, "field 'tvPersionStep'");
    view = finder.findRequiredView(source, R.id.tv_persion_calorie, "field 'tvPersionCalorie'");
    target.tvPersionCalorie = finder.castView(view, R.id.tv_persion_calorie, "field 'tvPersionCalorie'");
    view = finder.findRequiredView(source, R.id.tv_persion_tips, "field 'tvPersionTips'");
    target.tvPersionTips = finder.castView(view, R.id.tv_persion_tips, "field 'tvPersionTips'");
    view = finder.findRequiredView(source, R.id.tv_persion_step_total, "field 'tvPersionStepTotal'");
    target.tvPersionStepTotal = finder.castView(view, R.id.tv_persion_step_total, "field 'tvPersionStepTotal'");
    view = finder.findRequiredView(source, R.id.tv_persion_distance_total, "field 'tvPersionDistanceTotal'");
    target.tvPersionDistanceTotal = finder.castView(view, R.id.tv_persion_distance_total, "field 'tvPersionDistanceTotal'");
    view = finder.findRequiredView(source, R.id.tv_persion_calorie_total, "field 'tvPersionCalorieTotal'");
    target.tvPersionCalorieTotal = finder.castView(view, R.id.tv_persion_calorie_total, "field 'tvPersionCalorieTotal'");
    view = finder.findRequiredView(source, R.id.tv_persion_tips1, "field 'tvPersionTips1'");
    target.tvPersionTips1 = finder.castView(view, R.id.tv_persion_tips1, "field 'tvPersionTips1'");
    // The team views follow, with ids and field names matching one for one.
    view = finder.findRequiredView(source, R.id.tv_team_calorie_total, "field 'tvTeamCalorieTotal'");
    target.tvTeamCalorieTotal = finder.castView(view, R.id.tv_team_calorie_total, "field 'tvTeamCalorieTotal'");
    view = finder.findRequiredView(source, R.id.tv_team_distance_total, "field 'tvTeamDistanceTotal'");
    target.tvTeamDistanceTotal = finder.castView(view, R.id.tv_team_distance_total, "field 'tvTeamDistanceTotal'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_team_rank, "field 'tvTeamRank'");
    target.tvTeamRank = finder.castView(view, R.id.tv_team_rank, "field 'tvTeamRank'");
    view = finder.findRequiredView(source, R.id.tv_team_step, "field 'tvTeamStep'");
    target.tvTeamStep = finder.castView(view, R.id.tv_team_step, "field 'tvTeamStep'");
    view = finder.findRequiredView(source, R.id.tv_team_step_title, "field 'tvTeamStepTitle'");
    target.tvTeamStepTitle = finder.castView(view, R.id.tv_team_step_title, "field 'tvTeamStepTitle'");
    view = finder.findRequiredView(source, R.id.tv_team_step_total, "field 'tvTeamStepTotal'");
    target.tvTeamStepTotal = finder.castView(view, R.id.tv_team_step_total, "field 'tvTeamStepTotal'");
    // The container layouts; castView types each from its field, so a view of another class under
    // these ids fails binding here.
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.team_layout, "field 'teamLayout'");
    target.teamLayout = finder.castView(view, R.id.team_layout, "field 'teamLayout'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode'");
    target.llQrcode = finder.castView(view, R.id.ll_qrcode, "field 'llQrcode'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // rl_root is both a field and a click target, so its description names both. The field is
    // stored before the listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'rootClick'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
    view.setOnClickListener(new EnterpriseShareRootClickListener(this, target));
    // The two share views have no fields. They are looked up only to receive listeners, and their
    // descriptions name the target methods.
    view = finder.findRequiredView(source, R.id.tv_share_firends, "method 'sharetoFirends'");
    // Each listener gets this binder and the target; its click behaviour lives in its own class.
    view.setOnClickListener(new EnterpriseShareFriendsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_share_timeline, "method 'sharetoTimeline'");
    view.setOnClickListener(new EnterpriseShareTimelineClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the three listeners set in bind stay on their views.
    target.ivPersonHead = null;
    target.tvPersionRank = null;
    target.tvPersionStep = null;
    target.tvPersionCalorie = null;
    target.tvPersionTips = null;
    target.tvPersionStepTotal = null;
    target.tvPersionDistanceTotal = null;
    target.tvPersionCalorieTotal = null;
    target.tvPersionTips1 = null;
    target.tvTeamCalorieTotal = null;
    target.tvTeamDistanceTotal = null;
    target.tvTeamName = null;
    target.tvTeamRank = null;
    target.tvTeamStep = null;
    target.tvTeamStepTitle = null;
    target.tvTeamStepTotal = null;
    target.personLayout = null;
    target.teamLayout = null;
    target.llShare = null;
    target.llQrcode = null;
    target.rlContent = null;
    target.rl_root = null;
  }
}
