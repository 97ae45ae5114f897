/*
 * Wires a BloodPressActivity to its layout: bind looks up each required view by id in the given
 * source, casts it into the matching activity field, and attaches click listeners to the week and
 * month tabs, the data-power open button, and the add-data and show-data rows. unbind later clears
 * the view fields. bind must run after the activity's content view is set, because every lookup
 * goes through the source it is given, and unbind follows bind.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.AnnualLineChartViewEx;
import com.brarilin.middleware.widgets.FixedHighListView;

public class BloodPressActivity$$ViewBinder<T extends com.brarilin.ui.health.BloodPressActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails if the id is missing from source, and its description string goes
   * into the error message, so a layout lacking any of these ids stops binding at that point.
   * castView then casts the view to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title_bar = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'"), R.id.tv_topview_title, "field 'tvTitle'");
    // This variable is reused for each view that gets a click listener. For tv_week, tv_month and
    // tv_dp_open, the same lookup also fills a field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onSelectWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view.setOnClickListener(
        new BloodPressWeekListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onSelectMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view.setOnClickListener(
        new SelectMonthClickListener(this, target));
    target.weekLineChart = finder.castView(finder.findRequiredView(source, R.id.linechart_week, "field 'weekLineChart'"), R.id.linechart_week, "field 'weekLineChart'");
    target.monthLineChart = finder.castView(finder.findRequiredView(source, R.id.linechart_month, "field 'monthLineChart'"), R.id.linechart_month, "field 'monthLineChart'");
    target.tvEmptyWeek = finder.castView(finder.findRequiredView(source, R.id.tv_empty_week, "field 'tvEmptyWeek'"), R.id.tv_empty_week, "field 'tvEmptyWeek'");
    target.tvEmptyMonth = finder.castView(finder.findRequiredView(source, R.id.tv_empty_month, "field 'tvEmptyMonth'"), R.id.tv_empty_month, "field 'tvEmptyMonth'");
    target.flWeek = finder.castView(finder.findRequiredView(source, R.id.fl_week, "field 'flWeek'"), R.id.fl_week, "field 'flWeek'");
    target.flMonth = finder.castView(finder.findRequiredView(source, R.id.fl_month, "field 'flMonth'"), R.id.fl_month, "field 'flMonth'");
    target.llDPLayout = finder.castView(finder.findRequiredView(source, R.id.ll_data_power_layout, "field 'llDPLayout'"), R.id.ll_data_power_layout, "field 'llDPLayout'");
    target.llDPNewest = finder.castView(finder.findRequiredView(source, R.id.ll_data_power_newest, "field 'llDPNewest'"), R.id.ll_data_power_newest, "field 'llDPNewest'");
    target.tvDPNewestTitle = finder.castView(finder.findRequiredView(source, R.id.tv_newest_title, "field 'tvDPNewestTitle'"), R.id.tv_newest_title, "field 'tvDPNewestTitle'");
    target.tvDPNewestTime = finder.castView(finder.findRequiredView(source, R.id.tv_newest_time, "field 'tvDPNewestTime'"), R.id.tv_newest_time, "field 'tvDPNewestTime'");
    target.tvDPNewestContent = finder.castView(finder.findRequiredView(source, R.id.tv_newest_content, "field 'tvDPNewestContent'"), R.id.tv_newest_content, "field 'tvDPNewestContent'");
    target.lvItems = finder.castView(finder.findRequiredView(source, R.id.lv_items, "field 'lvItems'"), R.id.lv_items, "field 'lvItems'");
    view = finder.findRequiredView(source, R.id.tv_dp_open, "field 'lvDpOpen' and method 'tvDpOpenClick'");
    target.lvDpOpen = finder.castView(view, R.id.tv_dp_open, "field 'lvDpOpen'");
    view.setOnClickListener(
        new DpOpenClickListener(this, target));
    // rl_add_data and rl_show_data are looked up only to receive click listeners. The activity
    // keeps no field for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.rl_add_data, "method 'addDataClick'");
    view.setOnClickListener(
        new AddDataClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_show_data, "method 'showDataClick'");
    view.setOnClickListener(
        new ShowDataClickListener(this, target));
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.tvTitle = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.weekLineChart = null;
    target.monthLineChart = null;
    target.tvEmptyWeek = null;
    target.tvEmptyMonth = null;
    target.flWeek = null;
    target.flMonth = null;
    target.llDPLayout = null;
    target.llDPNewest = null;
    target.tvDPNewestTitle = null;
    target.tvDPNewestTime = null;
    target.tvDPNewestContent = null;
    target.lvItems = null;
    target.lvDpOpen = null;
  }
}
