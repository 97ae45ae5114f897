/*
 * Connects a PersonalHeaderView to the child views of its inflated layout for ButterKnife. bind
 * finds each of the six required child views by id, casts it to the field's declared type and
 * stores it on the target. Only the logo image also gets a click listener, which calls
 * target.onClick. unbind sets all six fields back to null, so the target must not use them after
 * unbinding.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class PersonalHeaderView$$ViewBinder<T extends com.brarilin.ui.customviews.enterprise.PersonalHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the layout, findRequiredView throws an exception naming the field
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.enterprise_enter_iv, "field 'enterpriseEnterIv' and method 'onClick'");
    target.enterpriseEnterIv = finder.castView(view, R.id.enterprise_enter_iv, "field 'enterpriseEnterIv'");
    // Repeated taps that arrive before the debouncing listener re-enables itself are dropped.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // castView checks the found view against the field's type, TodayMyDataView here, and names the
    // field if the cast fails.
    view = finder.findRequiredView(source, R.id.enterprise_event_today_data_view, "field 'enterpriseEventTodayDataView'");
    target.enterpriseEventTodayDataView = finder.castView(view, R.id.enterprise_event_today_data_view, "field 'enterpriseEventTodayDataView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_question_gift_view, "field 'enterpriseEventQuestionGiftView'");
    target.enterpriseEventQuestionGiftView = finder.castView(view, R.id.enterprise_event_question_gift_view, "field 'enterpriseEventQuestionGiftView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_event_map_view, "field 'enterpriseEventEventMapView'");
    target.enterpriseEventEventMapView = finder.castView(view, R.id.enterprise_event_event_map_view, "field 'enterpriseEventEventMapView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_right_motion_view, "field 'enterpriseEventRightMotionView'");
    target.enterpriseEventRightMotionView = finder.castView(view, R.id.enterprise_event_right_motion_view, "field 'enterpriseEventRightMotionView'");
    view = finder.findRequiredView(source, R.id.enterprise_event_left_motion_view, "field 'enterpriseEventLeftMotionView'");
    target.enterpriseEventLeftMotionView = finder.castView(view, R.id.enterprise_event_left_motion_view, "field 'enterpriseEventLeftMotionView'");
  }

  @Override public void unbind(T target) {
    target.enterpriseEnterIv = null;
    target.enterpriseEventTodayDataView = null;
    target.enterpriseEventQuestionGiftView = null;
    target.enterpriseEventEventMapView = null;
    target.enterpriseEventRightMotionView = null;
    target.enterpriseEventLeftMotionView = null;
  }
}
