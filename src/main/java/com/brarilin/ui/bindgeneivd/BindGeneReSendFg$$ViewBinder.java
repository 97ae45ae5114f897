/*
 * Connects the fragment's view fields and click handlers to views in the inflated layout, found by
 * resource id, and clears those fields again on unbind. bind looks up each view with
 * findRequiredView, casts it to the field's type with castView, and stores it on the target. Four
 * views also get a click listener built from this binder and the target. unbind nulls only the
 * fields, so the listeners stay attached to the views.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * T is bounded by BindGeneReSendFg so this class can assign the fragment's bound fields directly;
 * those fields therefore cannot be private.
 */
public class BindGeneReSendFg$$ViewBinder<T extends BindGeneReSendFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each listener is set right after its own
        // lookup. Moving a setOnClickListener call below the next lookup would attach it to the
        // wrong view.
        View view;
        // findRequiredView fails with the quoted description when the id is not in source. A
        // layout missing any of these ids stops bind at that lookup, and every later field stays
        // unset.
        view = finder.findRequiredView(source, R.id.ed_scanexpresscode, "field 'ed_scanexpresscode'");
        target.ed_scanexpresscode = finder.castView(view, R.id.ed_scanexpresscode, "field 'ed_scanexpresscode'");
        view = finder.findRequiredView(source, R.id.ed_scancode, "field 'edScancode'");
        target.edScancode = finder.castView(view, R.id.ed_scancode, "field 'edScancode'");
        view = finder.findRequiredView(source, R.id.tv_resend_name, "field 'username_tv'");
        target.username_tv = finder.castView(view, R.id.tv_resend_name, "field 'username_tv'");
        view = finder.findRequiredView(source, R.id.tv_resend_number, "field 'callnumber_tv'");
        target.callnumber_tv = finder.castView(view, R.id.tv_resend_number, "field 'callnumber_tv'");
        view = finder.findRequiredView(source, R.id.tv_resend_idcard, "field 'idcard_tv'");
        target.idcard_tv = finder.castView(view, R.id.tv_resend_idcard, "field 'idcard_tv'");
        view = finder.findRequiredView(source, R.id.tv_resend_idtype, "field 'idtype_tv'");
        target.idtype_tv = finder.castView(view, R.id.tv_resend_idtype, "field 'idtype_tv'");
        view = finder.findRequiredView(source, R.id.import_expressother, "field 'expressother_layout'");
        target.expressother_layout = finder.castView(view, R.id.import_expressother, "field 'expressother_layout'");
        view = finder.findRequiredView(source, R.id.ed_scanexpresscodeother, "field 'scanexpresscodeother_et'");
        target.scanexpresscodeother_et = finder.castView(view, R.id.ed_scanexpresscodeother, "field 'scanexpresscodeother_et'");
        view = finder.findRequiredView(source, R.id.tv_resend_confirm, "field 'confirm_bt' and method 'onClickConfrimBt'");
        target.confirm_bt = finder.castView(view, R.id.tv_resend_confirm, "field 'confirm_bt'");
        // The listener goes on the uncast view, which is the same object just stored in
        // confirm_bt. The description above also names the click method.
        view.setOnClickListener(new ConfirmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.spinner_import_express, "field 'spinnerexpress'");
        target.spinnerexpress = finder.castView(view, R.id.spinner_import_express, "field 'spinnerexpress'");
        view = finder.findRequiredView(source, R.id.wrong_ll, "field 'wrongLl'");
        target.wrongLl = finder.castView(view, R.id.wrong_ll, "field 'wrongLl'");
        view = finder.findRequiredView(source, R.id.wrong_txt, "field 'wrongTxt'");
        target.wrongTxt = finder.castView(view, R.id.wrong_txt, "field 'wrongTxt'");
        view = finder.findRequiredView(source, R.id.wong_ll_ex, "field 'wongLlEx'");
        target.wongLlEx = finder.castView(view, R.id.wong_ll_ex, "field 'wongLlEx'");
        view = finder.findRequiredView(source, R.id.dial_underline, "field 'dialUnderline' and method 'dialtoCustomService'");
        target.dialUnderline = finder.castView(view, R.id.dial_underline, "field 'dialUnderline'");
        view.setOnClickListener(new DialCustomServiceClickListener(this, target));
        // The two scan icons are looked up only to attach listeners. They have no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.img_startscan_express, "method 'scanExpressBarCode'");
        view.setOnClickListener(new ScanExpressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_startscan_barcode, "method 'scanBarCode'");
        view.setOnClickListener(new ScanBarCodeClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the destroyed view
        // hierarchy. The click listeners set in bind are not removed here.
        target.ed_scanexpresscode = null;
        target.edScancode = null;
        target.username_tv = null;
        target.callnumber_tv = null;
        target.idcard_tv = null;
        target.idtype_tv = null;
        target.expressother_layout = null;
        target.scanexpresscodeother_et = null;
        target.confirm_bt = null;
        target.spinnerexpress = null;
        target.wrongLl = null;
        target.wrongTxt = null;
        target.wongLlEx = null;
        target.dialUnderline = null;
    }
}
