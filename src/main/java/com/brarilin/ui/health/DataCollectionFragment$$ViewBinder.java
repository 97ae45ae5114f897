/*
 * Connects the fragment's annotated fields and click handlers to its inflated layout. bind looks
 * up each view in source by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. It also attaches a listener object, built from this binder and the
 * target, to every clickable view. Five views only get a listener and are kept in no field. unbind
 * nulls the twenty stored fields but leaves the listeners on their views.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.CheckupBodyView;
import com.brarilin.ui.customviews.TapArcView;

/**
 * The type parameter lets subclasses of DataCollectionFragment reuse this binder. The fields it
 * writes must stay non-private in the fragment, because they are assigned directly from this
 * class.
 */
public class DataCollectionFragment$$ViewBinder<T extends DataCollectionFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which throws when the id is absent from source, and the
     * description string is what the error message names. A missing layout id therefore fails the
     * whole bind, and no field after the failing one is set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_highrisk, "field 'tvHighrisk'");
        target.tvHighrisk = finder.castView(view, R.id.tv_highrisk, "field 'tvHighrisk'");
        view = finder.findRequiredView(source, R.id.tv_normalrisk, "field 'tvNormalrisk'");
        target.tvNormalrisk = finder.castView(view, R.id.tv_normalrisk, "field 'tvNormalrisk'");
        view = finder.findRequiredView(source, R.id.tv_lowrisk, "field 'tvLowrisk'");
        target.tvLowrisk = finder.castView(view, R.id.tv_lowrisk, "field 'tvLowrisk'");
        view = finder.findRequiredView(source, R.id.arc_tagresult, "field 'arcTagresult'");
        target.arcTagresult = finder.castView(view, R.id.arc_tagresult, "field 'arcTagresult'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        // The layout id il_tap lands in the field ll_tap. The click listener set here is
        // overwritten by the one updateTapCard installs when it receives a non-null TAP result.
        view = finder.findRequiredView(source, R.id.il_tap, "field 'll_tap' and method 'onStartTap'");
        target.ll_tap = finder.castView(view, R.id.il_tap, "field 'll_tap'");
        view.setOnClickListener(new DataCollectionTapListener(this, target));
        view = finder.findRequiredView(source, R.id.report_body, "field 'reportBody'");
        target.reportBody = finder.castView(view, R.id.report_body, "field 'reportBody'");
        view = finder.findRequiredView(source, R.id.medical_img_lock, "field 'medicalImgLock'");
        target.medicalImgLock = finder.castView(view, R.id.medical_img_lock, "field 'medicalImgLock'");
        view = finder.findRequiredView(source, R.id.dna_img_lock, "field 'dnaImgLock'");
        target.dnaImgLock = finder.castView(view, R.id.dna_img_lock, "field 'dnaImgLock'");
        view = finder.findRequiredView(source, R.id.tap_img_lock, "field 'tapImgLock'");
        target.tapImgLock = finder.castView(view, R.id.tap_img_lock, "field 'tapImgLock'");
        view = finder.findRequiredView(source, R.id.checkup_divider_betweenheader, "field 'checkupDividerBetweenheader'");
        // Divider views are stored as plain View, so they need no cast.
        target.checkupDividerBetweenheader = view;
        // rl_checkup carries both a field and a click handler. Its listener, like every listener
        // below, is built from this binder and the target.
        view = finder.findRequiredView(source, R.id.rl_checkup, "field 'rlCheckup' and method 'onUnlockReport'");
        target.rlCheckup = finder.castView(view, R.id.rl_checkup, "field 'rlCheckup'");
        view.setOnClickListener(new DataCollectionUnlockReportListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_exception, "field 'rlException' and method 'onExceptionEntry'");
        target.rlException = finder.castView(view, R.id.rl_exception, "field 'rlException'");
        view.setOnClickListener(new DataCollectionExceptionListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_exception_total, "field 'tvExceptionTotal'");
        target.tvExceptionTotal = finder.castView(view, R.id.tv_exception_total, "field 'tvExceptionTotal'");
        view = finder.findRequiredView(source, R.id.dna_divider_betweenheader, "field 'dnaDividerBetweenheader'");
        target.dnaDividerBetweenheader = view;
        view = finder.findRequiredView(source, R.id.rl_dna, "field 'rlDna'");
        target.rlDna = finder.castView(view, R.id.rl_dna, "field 'rlDna'");
        view = finder.findRequiredView(source, R.id.tap_divider_betweenheader, "field 'tapDividerBetweenheader'");
        target.tapDividerBetweenheader = view;
        view = finder.findRequiredView(source, R.id.rl_tap, "field 'rlTap'");
        target.rlTap = finder.castView(view, R.id.rl_tap, "field 'rlTap'");
        view = finder.findRequiredView(source, R.id.tap_name, "field 'tapName'");
        target.tapName = finder.castView(view, R.id.tap_name, "field 'tapName'");
        // From here on the views only receive listeners and are kept in no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.il_medicalcheckup, "method 'onStartCheckupReport'");
        view.setOnClickListener(new DataCollectionCheckupListener(this, target));
        view = finder.findRequiredView(source, R.id.il_dna, "method 'onStartDnaReport'");
        view.setOnClickListener(new DataCollectionDnaListener(this, target));
        view = finder.findRequiredView(source, R.id.unlock_dna_data, "method 'onUnlockDNA'");
        view.setOnClickListener(new DataCollectionUnlockDnaListener(this, target));
        view = finder.findRequiredView(source, R.id.unlock_tap, "method 'onUnlockTAP'");
        view.setOnClickListener(new DataCollectionUnlockTapListener(this, target));
        view = finder.findRequiredView(source, R.id.il_tel, "method 'tel'");
        view.setOnClickListener(new DataCollectionTelListener(this, target));
    }

    /**
     * Nulls every field bind set, in the same order, so the fragment keeps no view references once
     * its view is gone; the click listeners stay attached. The fragment reaches this through
     * ButterKnife.unbind from both onDestroyView and onDestroy, and the second pass just writes
     * null again.
     */
    @Override public void unbind(T target) {
        target.tvHighrisk = null;
        target.tvNormalrisk = null;
        target.tvLowrisk = null;
        target.arcTagresult = null;
        target.tvResult = null;
        target.tvValue = null;
        target.ll_tap = null;
        target.reportBody = null;
        target.medicalImgLock = null;
        target.dnaImgLock = null;
        target.tapImgLock = null;
        target.checkupDividerBetweenheader = null;
        target.rlCheckup = null;
        target.rlException = null;
        target.tvExceptionTotal = null;
        target.dnaDividerBetweenheader = null;
        target.rlDna = null;
        target.tapDividerBetweenheader = null;
        target.rlTap = null;
        target.tapName = null;
    }
}
