/*
 * Binds the views of HealthAbnormalActivity for ButterKnife. bind finds each required view by id
 * in source, casts it into the matching field of target, and attaches click listeners for the
 * confirm button and the two report links. unbind nulls the same fields. The ids and fields here
 * must stay in step with the @Bind and @OnClick members of the activity.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthAbnormalActivity$$ViewBinder<T extends HealthAbnormalActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails if an id is absent from the inflated layout, and puts the description
	 * string in the error. So every id listed here must exist in activity_health_abnormal.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
		target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
		view = finder.findRequiredView(source, R.id.tv_abnormal_content, "field 'tvAbnormalContent'");
		target.tvAbnormalContent = finder.castView(view, R.id.tv_abnormal_content, "field 'tvAbnormalContent'");
		view = finder.findRequiredView(source, R.id.tv_recheck_title, "field 'tvRecheckTitle'");
		target.tvRecheckTitle = finder.castView(view, R.id.tv_recheck_title, "field 'tvRecheckTitle'");
		view = finder.findRequiredView(source, R.id.tv_recheck_area, "field 'tvRecheckArea'");
		target.tvRecheckArea = finder.castView(view, R.id.tv_recheck_area, "field 'tvRecheckArea'");
		// This view both fills a field and gets a listener, so its description names the field and
		// the method.
		view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
		target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
		view.setOnClickListener(new ConfirmClickListener(this, target));
		view = finder.findRequiredView(source, R.id.rl_recheck_info, "field 'rlRecheckInfo'");
		target.rlRecheckInfo = finder.castView(view, R.id.rl_recheck_info, "field 'rlRecheckInfo'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
		target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
		view = finder.findRequiredView(source, R.id.ll_report_entry, "field 'llReportEntry'");
		target.llReportEntry = finder.castView(view, R.id.ll_report_entry, "field 'llReportEntry'");
		view = finder.findRequiredView(source, R.id.ll_sale_layout, "field 'llSaleLayout'");
		target.llSaleLayout = finder.castView(view, R.id.ll_sale_layout, "field 'llSaleLayout'");
		// The two report links have no field; they only get a listener, which is why unbind does
		// not touch them.
		view = finder.findRequiredView(source, R.id.tv_abnormal_see_summary, "method 'toSeeReportSummary'");
		view.setOnClickListener(new ReportSummaryClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_abnormal_see_abnormal, "method 'toSeeReportAbnormal'");
		view.setOnClickListener(new ReportAbnormalClickListener(this, target));
	}

	/**
	 * Only the field references are cleared; listeners already set stay on the views. Code that
	 * reads these fields afterwards sees null.
	 */
	@Override public void unbind(T target) {
		target.tvTitle = null;
		target.llSale = null;
		target.tvAbnormalContent = null;
		target.tvRecheckTitle = null;
		target.tvRecheckArea = null;
		target.tvConfirm = null;
		target.rlRecheckInfo = null;
		target.tvDate = null;
		target.tvPlace = null;
		target.llReportEntry = null;
		target.llSaleLayout = null;
	}
}
