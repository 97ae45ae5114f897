/*
 * Connects the success fragment's fields to its inflated layout. bind finds each required view by
 * id in source, casts it to the field's type, and stores it in target. The fields cover the gene
 * code, name, nation, sex, age, ID type and ID value, phone number, the other_ll row and the two
 * step layouts. Only guide_nextstep also gets a click listener, a SucceedNextClickListener holding
 * this binder and the target. unbind nulls each field that bind sets.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneSucceedFg$$ViewBinder<T extends BindGeneSucceedFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each cast goes to the field's declared type. The description string names the field it
        // fills.
        target.geneName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_name, "field 'geneName'"), R.id.gene_name, "field 'geneName'");
        target.geneNationValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_nation_value, "field 'geneNationValue'"), R.id.gene_nation_value, "field 'geneNationValue'");
        target.geneSexvalue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_sexvalue, "field 'geneSexvalue'"), R.id.gene_sexvalue, "field 'geneSexvalue'");
        target.geneAgevalue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_agevalue, "field 'geneAgevalue'"), R.id.gene_agevalue, "field 'geneAgevalue'");
        target.geneIdtype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_idtype, "field 'geneIdtype'"), R.id.gene_idtype, "field 'geneIdtype'");
        target.geneIdvalue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_idvalue, "field 'geneIdvalue'"), R.id.gene_idvalue, "field 'geneIdvalue'");
        target.genePhonenumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gene_phonenumber, "field 'genePhonenumber'"), R.id.gene_phonenumber, "field 'genePhonenumber'");
        target.otherLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.other_ll, "field 'otherLl'"), R.id.other_ll, "field 'otherLl'");
        // step2Layout is cast only to ViewGroup, so any layout class works for step2_layout.
        // step1_layout must be a LinearLayout.
        target.step2Layout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.step2_layout, "field 'step2Layout'"), R.id.step2_layout, "field 'step2Layout'");
        target.genecodeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.genecode, "field 'genecodeTv'"), R.id.genecode, "field 'genecodeTv'");
        target.step1Layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.step1_layout, "field 'step1Layout'"), R.id.step1_layout, "field 'step1Layout'");
        // The found view is kept so the next-step listener goes on the same view that fills
        // guideNextstep.
        View view = (View) finder.findRequiredView(source, R.id.guide_nextstep, "field 'guideNextstep' and method 'goToNextStep'");
        target.guideNextstep = (TextView) finder.castView(view, R.id.guide_nextstep, "field 'guideNextstep'");
        // Clicks reach the target through this listener, which holds both the binder and the
        // target.
        view.setOnClickListener(new SucceedNextClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listener set in bind stays on its view.
        target.geneName = null;
        target.geneNationValue = null;
        target.geneSexvalue = null;
        target.geneAgevalue = null;
        target.geneIdtype = null;
        target.geneIdvalue = null;
        target.genePhonenumber = null;
        target.otherLl = null;
        target.step2Layout = null;
        target.genecodeTv = null;
        target.step1Layout = null;
        target.guideNextstep = null;
    }
}
