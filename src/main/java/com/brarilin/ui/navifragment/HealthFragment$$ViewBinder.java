/*
 * Connects a HealthFragment instance to the views in its inflated layout and attaches its two
 * click handlers. bind looks up each required id in the source, casts the result to the field's
 * declared type and assigns it to the target; for the two clickable ids it only attaches a
 * listener built from this binder and the target. unbind clears the eleven view fields again, so
 * bind must have run on the same target first.
 */
package com.brarilin.ui.navifragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.health.BloodIndicatorView;
import com.brarilin.ui.customviews.health.HealthAbnormalView;
import com.brarilin.ui.customviews.health.HealthActivityView;
import com.brarilin.ui.customviews.health.HealthBannerView;
import com.brarilin.ui.customviews.health.HealthHeaderView;
import com.brarilin.ui.customviews.health.HealthLectureView;
import com.brarilin.ui.customviews.health.HealthMicroClassView;
import com.brarilin.ui.customviews.health.HealthPlanView;
import com.brarilin.ui.customviews.health.HealthReportView;
import com.brarilin.ui.customviews.health.MyDoctorView;

/**
 * The T bound lets the generic binder write HealthFragment's package-visible fields directly,
 * which is why those fields can't be private.
 */
public class HealthFragment$$ViewBinder<T extends HealthFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is consumed by castView or
        // setOnClickListener before the next lookup replaces it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so a layout missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.health_header, "field 'mHealthHeader'");
        target.mHealthHeader = finder.castView(view, R.id.health_header, "field 'mHealthHeader'");
        view = finder.findRequiredView(source, R.id.health_banner, "field 'mHealthBanner'");
        target.mHealthBanner = finder.castView(view, R.id.health_banner, "field 'mHealthBanner'");
        view = finder.findRequiredView(source, R.id.my_doctor, "field 'mMyDoctorView'");
        target.mMyDoctorView = finder.castView(view, R.id.my_doctor, "field 'mMyDoctorView'");
        view = finder.findRequiredView(source, R.id.health_micro_class, "field 'mMicroClass'");
        target.mMicroClass = finder.castView(view, R.id.health_micro_class, "field 'mMicroClass'");
        view = finder.findRequiredView(source, R.id.health_lecture, "field 'mLecture'");
        target.mLecture = finder.castView(view, R.id.health_lecture, "field 'mLecture'");
        view = finder.findRequiredView(source, R.id.health_activity, "field 'mActivityView'");
        target.mActivityView = finder.castView(view, R.id.health_activity, "field 'mActivityView'");
        view = finder.findRequiredView(source, R.id.health_exception, "field 'mAbnormalView'");
        target.mAbnormalView = finder.castView(view, R.id.health_exception, "field 'mAbnormalView'");
        view = finder.findRequiredView(source, R.id.health_plan, "field 'mHealthPlanView'");
        target.mHealthPlanView = finder.castView(view, R.id.health_plan, "field 'mHealthPlanView'");
        view = finder.findRequiredView(source, R.id.blood_indicator, "field 'mBloodIndicatorView'");
        target.mBloodIndicatorView = finder.castView(view, R.id.blood_indicator, "field 'mBloodIndicatorView'");
        view = finder.findRequiredView(source, R.id.health_report, "field 'mHealthReport'");
        target.mHealthReport = finder.castView(view, R.id.health_report, "field 'mHealthReport'");
        // The title and phone views are looked up only to receive listeners; no field keeps them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_title_book, "method 'onTitleClick'");
        ((View) view).setOnClickListener(new HealthTitleClickListener(
                this, target));
        view = finder.findRequiredView(source, R.id.il_tel, "method 'tel'");
        ((View) view).setOnClickListener(new HealthTelClickListener(
                this, target));
    }

    /**
     * Only the field references are nulled here; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.llContainer = null;
        target.mHealthHeader = null;
        target.mHealthBanner = null;
        target.mMyDoctorView = null;
        target.mMicroClass = null;
        target.mLecture = null;
        target.mActivityView = null;
        target.mAbnormalView = null;
        target.mHealthPlanView = null;
        target.mBloodIndicatorView = null;
        target.mHealthReport = null;
    }
}
