/*
 * Fills the fragment's chart, risk, scroll, recommended-sale, tag and trend views from the
 * hierarchy passed as source, one required lookup per field, and nulls the same eleven fields on
 * unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import com.brarilin.R;

/** Binds the views of HealthDataResultFragment (ButterKnife 7 finds this class by name). */
public class HealthDataResultFragment$$ViewBinder<T extends com.brarilin.ui.medicalrecord.HealthDataResultFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A fragment cannot look up views by itself, so source has to be the fragment's inflated view;
   * all eleven ids must be present in it, or bind throws at the first missing one.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The chart is assigned as whatever type the field declares; castView does no check of its
    // own, so a mismatched layout fails at this assignment.
    view = finder.findRequiredView(source, R.id.linechart, "field 'linechart'");
    target.linechart = finder.castView(view, R.id.linechart, "field 'linechart'");
    view = finder.findRequiredView(source, R.id.ll_top_risk, "field 'llTopRisk'");
    target.llTopRisk = finder.castView(view, R.id.ll_top_risk, "field 'llTopRisk'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'");
    target.svRoot = finder.castView(view, R.id.sv_root, "field 'svRoot'");
    view = finder.findRequiredView(source, R.id.lv_recommend_sale, "field 'lvRecommendSale'");
    target.lvRecommendSale = finder.castView(view, R.id.lv_recommend_sale, "field 'lvRecommendSale'");
    // The three data texts use separate ids, and each of the three must exist in the layout; none
    // of them is optional.
    view = finder.findRequiredView(source, R.id.tv_recommend_data1, "field 'tvRecommendData1'");
    target.tvRecommendData1 = finder.castView(view, R.id.tv_recommend_data1, "field 'tvRecommendData1'");
    view = finder.findRequiredView(source, R.id.tv_recommend_data2, "field 'tvRecommendData2'");
    target.tvRecommendData2 = finder.castView(view, R.id.tv_recommend_data2, "field 'tvRecommendData2'");
    view = finder.findRequiredView(source, R.id.tv_recommend_data3, "field 'tvRecommendData3'");
    target.tvRecommendData3 = finder.castView(view, R.id.tv_recommend_data3, "field 'tvRecommendData3'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    target.tagFlowLayout = finder.castView(view, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.rl_trend, "field 'rlTrend'");
    target.rlTrend = finder.castView(view, R.id.rl_trend, "field 'rlTrend'");
  }

  /**
   * Must mirror bind field for field; a field added to bind but not here would keep its view after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.linechart = null;
    target.llTopRisk = null;
    target.tvTopTitle = null;
    target.svRoot = null;
    target.lvRecommendSale = null;
    target.tvRecommendData1 = null;
    target.tvRecommendData2 = null;
    target.tvRecommendData3 = null;
    target.tagFlowLayout = null;
    target.llSale = null;
    target.rlTrend = null;
  }
}
