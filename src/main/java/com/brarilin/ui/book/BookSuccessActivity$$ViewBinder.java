/*
 * Connects the BookSuccessActivity layout to its fields and click handlers through ButterKnife.
 * bind looks up each required view in source, casts it into the matching field of target, and
 * attaches listener objects to the clickable views. unbind clears the same ten fields. The ids
 * here have to stay in step with the @Bind and @OnClick annotations on the activity.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookSuccessActivity$$ViewBinder<T extends com.brarilin.ui.book.BookSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that quotes the description string when an id is missing
   * from source, so every listed id must exist in the inflated layout. The single view variable is
   * reused, so each listener is attached right after its own lookup and before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.tv_top_risk_title, "field 'tvTopRiskTitle'");
    target.tvTopRiskTitle = finder.castView(view, R.id.tv_top_risk_title, "field 'tvTopRiskTitle'");
    view = finder.findRequiredView(source, R.id.tv_top_risk_content, "field 'tvTopRiskContent'");
    target.tvTopRiskContent = finder.castView(view, R.id.tv_top_risk_content, "field 'tvTopRiskContent'");
    view = finder.findRequiredView(source, R.id.iv_top_risk, "field 'ivRisk'");
    target.ivRisk = finder.castView(view, R.id.iv_top_risk, "field 'ivRisk'");
    view = finder.findRequiredView(source, R.id.ll_risk_left, "field 'llRiskLeft'");
    target.llRiskLeft = finder.castView(view, R.id.ll_risk_left, "field 'llRiskLeft'");
    view = finder.findRequiredView(source, R.id.ll_risk_right, "field 'llRiskRight'");
    target.llRiskRight = finder.castView(view, R.id.ll_risk_right, "field 'llRiskRight'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.tv_cut_desc, "field 'tvCutDesc'");
    target.tvCutDesc = finder.castView(view, R.id.tv_cut_desc, "field 'tvCutDesc'");
    // iv_selectall is looked up once and serves both as the ivSelectall field and as a click
    // target. tv_selectall below gets its own listener for the same select-all action.
    view = finder.findRequiredView(source, R.id.iv_selectall, "field 'ivSelectall' and method 'onSelectAll'");
    target.ivSelectall = finder.castView(view, R.id.iv_selectall, "field 'ivSelectall'");
    view.setOnClickListener(new BookSuccessSelectAllListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_checkup_intro, "method 'onCheckupIntro'");
    view.setOnClickListener(new BookSuccessCheckupIntroListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_balance, "method 'onCreateOrder'");
    view.setOnClickListener(new BookSuccessCreateOrderListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_selectall, "method 'onSelectAll'");
    view.setOnClickListener(new BookSuccessSelectAllButtonListener(this, target));
  }

  /**
   * Only the ten stored views are cleared. tv_checkup_intro, tv_balance and tv_selectall were
   * never stored on target, so they have nothing to reset.
   */
  @Override public void unbind(T target) {
    target.mTilteView = null;
    target.tvTopRiskTitle = null;
    target.tvTopRiskContent = null;
    target.ivRisk = null;
    target.llRiskLeft = null;
    target.llRiskRight = null;
    target.llSale = null;
    target.tvCutDesc = null;
    target.ivSelectall = null;
    target.tvPrice = null;
  }
}
