/*
 * Binds three views of GroupHeaderView into fields and adds a click listener to
 * enterprise_enter_ll, which is not kept in a field; unbind clears the three fields.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class GroupHeaderView$$ViewBinder<T extends GroupHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_enter_iv, "field 'enterpriseEnterIv'");
    target.enterpriseEnterIv = finder.castView(view, R.id.enterprise_enter_iv, "field 'enterpriseEnterIv'");
    view = finder.findRequiredView(source, R.id.enterprise_event_today_group_data_view, "field 'enterpriseEventTodayGroupDataView'");
    target.enterpriseEventTodayGroupDataView = finder.castView(view, R.id.enterprise_event_today_group_data_view, "field 'enterpriseEventTodayGroupDataView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_group_motion_rank_view, "field 'enterpriseEventGroupMotionRankView'");
    target.enterpriseEventGroupMotionRankView = finder.castView(view, R.id.enterprise_event_group_motion_rank_view, "field 'enterpriseEventGroupMotionRankView'");
    // This container is looked up only for its listener, so its description names the method
    // instead of a field.
    view = finder.findRequiredView(source, R.id.enterprise_enter_ll, "method 'onClick'");
    view.setOnClickListener(new GroupHeaderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Listeners stay set on their views; only the field references are cleared here.
    target.enterpriseEnterIv = null;
    target.enterpriseEventTodayGroupDataView = null;
    target.enterpriseEventGroupMotionRankView = null;
  }
}
