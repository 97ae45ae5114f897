/*
 * Binds the score, foot, calorie, distance and calorie unit views of LeftMotionView by id into its
 * fields, and unbind sets each back to null. Every lookup is required, so the inflated layout must
 * hold all five ids, or bind fails naming the field.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class LeftMotionView$$ViewBinder<T extends LeftMotionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_event_my_score_tv, "field 'enterpriseEventMyScoreTv'");
    target.enterpriseEventMyScoreTv = finder.castView(view, R.id.enterprise_event_my_score_tv, "field 'enterpriseEventMyScoreTv'");
    view = finder.findRequiredView(source, R.id.enterprise_event_foot_tv, "field 'enterpriseEventFootTv'");
    target.enterpriseEventFootTv = finder.castView(view, R.id.enterprise_event_foot_tv, "field 'enterpriseEventFootTv'");
    view = finder.findRequiredView(source, R.id.enterprise_event_calorie_tv, "field 'enterpriseEventCalorieTv'");
    target.enterpriseEventCalorieTv = finder.castView(view, R.id.enterprise_event_calorie_tv, "field 'enterpriseEventCalorieTv'");
    view = finder.findRequiredView(source, R.id.enterprise_event_distance_tv, "field 'enterpriseEventDistanceTv'");
    target.enterpriseEventDistanceTv = finder.castView(view, R.id.enterprise_event_distance_tv, "field 'enterpriseEventDistanceTv'");
    // unit_calorie_tv is also looked up by TodayMyDataView, but each lookup searches only its own
    // source tree, so the two do not clash.
    view = finder.findRequiredView(source, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
    target.unitCalorieTv = finder.castView(view, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order as in bind; the order has no effect, but every bound
    // field must appear here.
    target.enterpriseEventMyScoreTv = null;
    target.enterpriseEventFootTv = null;
    target.enterpriseEventCalorieTv = null;
    target.enterpriseEventDistanceTv = null;
    target.unitCalorieTv = null;
  }
}
