/*
 * Binds the ten annotated fields of HealthRecordListAdapter.ViewHolder to views inside an inflated
 * row, and clears them again. ButterKnife.bind finds this binder from the holder's class name plus
 * "$$ViewBinder", so the class name must keep that form. bind looks up each id in the source view
 * and casts it to the field's type. unbind nulls the same fields. Any field added to ViewHolder
 * with @Bind needs a matching pair of lines in both methods.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ReportExpandListView$HealthRecordListAdapter$ViewHolder$$ViewBinder<T extends ReportExpandListView.HealthRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View llActionView = (View) finder.findRequiredView(source,
                R.id.ll_action, "field 'llAction'");
        // castView fails with the same description if the view found is not a LinearLayout, which
        // protects the field's type.
        target.llAction = (LinearLayout) finder.castView(llActionView, R.id.ll_action, "field 'llAction'");
        View llActionBlankView = (View) finder.findRequiredView(source,
                R.id.ll_action_blank, "field 'llActionBlank'");
        target.llActionBlank = (LinearLayout) finder.castView(llActionBlankView, R.id.ll_action_blank, "field 'llActionBlank'");
        View tvActionLeftView = (View) finder.findRequiredView(source,
                R.id.tv_action_left , "field 'tvActionLeft'");
        // The left action text, which the bind methods fill with the action label and icon.
        target.tvActionLeft = (TextView) finder.castView(tvActionLeftView, R.id.tv_action_left , "field 'tvActionLeft'");
        View tvActionRightView = (View) finder.findRequiredView(source,
                R.id.tv_action_right, "field 'tvActionRight'");
        target.tvActionRight = (TextView) finder.castView(tvActionRightView, R.id.tv_action_right, "field 'tvActionRight'");
        View llActionLeftView = (View) finder.findRequiredView(source,
                R.id.ll_action_left , "field 'llActionLeft'");
        // The clickable left action container, which receives the per-status click listeners.
        target.llActionLeft = (LinearLayout) finder.castView(llActionLeftView, R.id.ll_action_left , "field 'llActionLeft'");
        View llActionRightView = (View) finder.findRequiredView(source,
                R.id.ll_action_right, "field 'llActionRight'");
        // The right action container, whose visibility and listener depend on the report type and
        // status.
        target.llActionRight = (LinearLayout) finder.castView(llActionRightView, R.id.ll_action_right, "field 'llActionRight'");
        View ivHeadView = (View) finder.findRequiredView(source,
                R.id.iv_head, "field 'ivHead'");
        // The row's header image, which switches between the yellow and blue header drawables.
        target.ivHead = (ImageView) finder.castView(ivHeadView, R.id.iv_head, "field 'ivHead'");
        View reportTypeView = (View) finder.findRequiredView(source,
                R.id.report_type, "field 'tvReportType'");
        // Holds the report title.
        target.tvReportType = (TextView) finder.castView(reportTypeView, R.id.report_type, "field 'tvReportType'");
        View subtitleView = (View) finder.findRequiredView(source,
                R.id.subtitle   , "field 'tvSubtitle'");
        // This view is hidden when the entity has no subtitle.
        target.tvSubtitle = (TextView) finder.castView(subtitleView, R.id.subtitle   , "field 'tvSubtitle'");
        View reportTimeView = (View) finder.findRequiredView(source,
                R.id.report_time, "field 'tvReportTime'");
        // Holds the entity's date string.
        target.tvReportTime = (TextView) finder.castView(reportTimeView, R.id.report_time, "field 'tvReportTime'");
    }

    @Override
    public void unbind(T target) {
        target.llAction = null;
        target.llActionBlank = null;
        target.tvActionLeft = null;
        target.tvActionRight = null;
        target.llActionLeft = null;
        target.llActionRight = null;
        target.ivHead = null;
        target.tvReportType = null;
        target.tvSubtitle = null;
        target.tvReportTime = null;
    }
}
