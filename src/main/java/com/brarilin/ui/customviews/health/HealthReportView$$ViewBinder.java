/*
 * Connects a HealthReportView to the views of its inflated layout and attaches click listeners to
 * three of them. bind looks up each view by id, casts it to the field's type and stores it on the
 * target. For the clickable containers it also sets a listener built from this binder and the
 * target. unbind later clears the stored fields.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.CheckupBodyView;

/**
 * The generic bound lets one binder serve HealthReportView and any subclass that keeps the same
 * bound fields.
 */
public class HealthReportView$$ViewBinder<T extends HealthReportView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description text when the id is absent from the layout,
        // so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.report_body, "field 'vReportBody'");
        target.vReportBody = finder.castView(view, R.id.report_body, "field 'vReportBody'");
        view = finder.findRequiredView(source, R.id.medical_img_lock, "field 'medicalImgLock'");
        target.medicalImgLock = finder.castView(view, R.id.medical_img_lock, "field 'medicalImgLock'");
        view = finder.findRequiredView(source, R.id.checkup_divider_betweenheader, "field 'checkupDividerBetweenheader'");
        // The divider field is typed as a plain View, so the found view is stored without a cast.
        target.checkupDividerBetweenheader = view;
        view = finder.findRequiredView(source, R.id.rl_checkup, "field 'rlCheckup' and method 'onUnlockReport'");
        target.rlCheckup = finder.castView(view, R.id.rl_checkup, "field 'rlCheckup'");
        // The same view is both stored in rlCheckup and given the unlock listener, as the
        // description string names both the field and the method.
        view.setOnClickListener(new UnlockReportClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_exception, "field 'rlException' and method 'onExceptionEntry'");
        target.rlException = finder.castView(view, R.id.rl_exception, "field 'rlException'");
        view.setOnClickListener(new ExceptionEntryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_exception_total, "field 'tvExceptionTotal'");
        target.tvExceptionTotal = finder.castView(view, R.id.tv_exception_total, "field 'tvExceptionTotal'");
        // The root container only gets a listener and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_checkup_root, "method 'onClick'");
        view.setOnClickListener(new ReportClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the listeners set in bind stay on the views.
        target.vReportBody = null;
        target.medicalImgLock = null;
        target.checkupDividerBetweenheader = null;
        target.rlCheckup = null;
        target.rlException = null;
        target.tvExceptionTotal = null;
    }
}
