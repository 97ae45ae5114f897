/*
 * Connects a BindGeneExpressFg instance to the views of its layout. bind looks up each required id
 * in source, casts it into the matching target field, and attaches click listeners to the help
 * image, the next-step button and the scan button. unbind clears the six fields again so the
 * fragment keeps no view references after its view is gone, while the listeners stay on the views.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneExpressFg$$ViewBinder<T extends com.brarilin.ui.bindgeneivd.BindGeneExpressFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.edScanExpresscode = finder.castView((View) finder.findRequiredView(source, R.id.ed_scanexpresscode, "field 'edScanExpresscode'"), R.id.ed_scanexpresscode, "field 'edScanExpresscode'");
        // One lookup serves two purposes here: the view fills imgScancode and also gets a click
        // listener, so it is kept in view and reused rather than searched for twice.
        View view = (View) finder.findRequiredView(source, R.id.img_indication, "field 'imgScancode' and method 'showHelpDialogue'");
        target.imgScancode = finder.castView(view, R.id.img_indication, "field 'imgScancode'");
        view.setOnClickListener(new ExpressHelpClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.guide_nextstep, "field 'guideNextstep' and method 'goToNext'");
        target.guideNextstep = finder.castView(view, R.id.guide_nextstep, "field 'guideNextstep'");
        view.setOnClickListener(new ExpressNextClickListener(this, target));
        target.spinnerexpress = finder.castView((View) finder.findRequiredView(source, R.id.spinner_import_express, "field 'spinnerexpress'"), R.id.spinner_import_express, "field 'spinnerexpress'");
        target.wrongLl = finder.castView((View) finder.findRequiredView(source, R.id.wrong_ll, "field 'wrongLl'"), R.id.wrong_ll, "field 'wrongLl'");
        target.wrongTxt = finder.castView((View) finder.findRequiredView(source, R.id.wrong_txt, "field 'wrongTxt'"), R.id.wrong_txt, "field 'wrongTxt'");
        // img_startscan has no field on the target. It is looked up only to attach the scan
        // listener, and a missing id still fails the whole bind.
        view = (View) finder.findRequiredView(source, R.id.img_startscan, "method 'scanBarCode'");
        view.setOnClickListener(new ExpressScanClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.edScanExpresscode = null;
        target.imgScancode = null;
        target.guideNextstep = null;
        target.spinnerexpress = null;
        target.wrongLl = null;
        target.wrongTxt = null;
    }
}
