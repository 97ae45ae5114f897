/*
 * Connects the person-info fragment's fields to views in its inflated layout by resource ID. It
 * also routes clicks on the nation field, the agreement link and the next-step button to the
 * fragment's handler methods. bind must run on a view tree that already contains every listed ID,
 * because each lookup is required and fails otherwise. unbind later nulls the same seventeen
 * fields so the fragment no longer refers to those views.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

/**
 * ButterKnife.bind locates this binder by appending $$ViewBinder to the target's class name, so
 * renaming either class separates the pair.
 */
public class BindGenePersonInfoFg$$ViewBinder<T extends BindGenePersonInfoFg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source and then cast to the field's declared type; the quoted text only
   * names the field or method in the error raised when the ID is missing or the type does not
   * match.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gene_import_member, "field 'geneImportMember'");
    target.geneImportMember = finder.castView(view, R.id.gene_import_member, "field 'geneImportMember'");
    view = finder.findRequiredView(source, R.id.gene_name, "field 'geneName'");
    target.geneName = finder.castView(view, R.id.gene_name, "field 'geneName'");
    // This description names both a field and startSearchNation because the one view feeds a field
    // and a click handler; the listener below is attached to the same view object that was just
    // cast.
    view = finder.findRequiredView(source, R.id.gene_nation, "field 'geneNation' and method 'startSearchNation'");
    target.geneNation = finder.castView(view, R.id.gene_nation, "field 'geneNation'");
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself, so a
    // burst of taps reaches startSearchNation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startSearchNation();
      }
    });
    view = finder.findRequiredView(source, R.id.gene_idcard, "field 'geneIdcard'");
    target.geneIdcard = finder.castView(view, R.id.gene_idcard, "field 'geneIdcard'");
    view = finder.findRequiredView(source, R.id.gene_phone, "field 'genePhone'");
    target.genePhone = finder.castView(view, R.id.gene_phone, "field 'genePhone'");
    view = finder.findRequiredView(source, R.id.cb_check_clause, "field 'cbCheckClause'");
    target.cbCheckClause = finder.castView(view, R.id.cb_check_clause, "field 'cbCheckClause'");
    // The handler is called by the name the fragment gives it; renaming the method there means
    // changing this call too.
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'goToAgreenment'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToAgreenment();
      }
    });
    // This click runs goToNextStep, which validates the form before showing the confirmation
    // dialog.
    view = finder.findRequiredView(source, R.id.guide_nextstep, "field 'guideNextstep' and method 'goToNextStep'");
    target.guideNextstep = finder.castView(view, R.id.guide_nextstep, "field 'guideNextstep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToNextStep();
      }
    });
    view = finder.findRequiredView(source, R.id.gene_import_sex, "field 'geneImportSex'");
    target.geneImportSex = finder.castView(view, R.id.gene_import_sex, "field 'geneImportSex'");
    view = finder.findRequiredView(source, R.id.gene_age, "field 'geneAge'");
    target.geneAge = finder.castView(view, R.id.gene_age, "field 'geneAge'");
    view = finder.findRequiredView(source, R.id.nation_indication, "field 'nationIndication'");
    target.nationIndication = finder.castView(view, R.id.nation_indication, "field 'nationIndication'");
    view = finder.findRequiredView(source, R.id.otertype_ll, "field 'otertypeLl'");
    target.otertypeLl = finder.castView(view, R.id.otertype_ll, "field 'otertypeLl'");
    view = finder.findRequiredView(source, R.id.gene_import_idtype, "field 'geneImportIdtype'");
    target.geneImportIdtype = finder.castView(view, R.id.gene_import_idtype, "field 'geneImportIdtype'");
    view = finder.findRequiredView(source, R.id.idtype_ll, "field 'idtypeLl'");
    target.idtypeLl = finder.castView(view, R.id.idtype_ll, "field 'idtypeLl'");
    view = finder.findRequiredView(source, R.id.gene_name_ll, "field 'geneNameLl'");
    target.geneNameLl = finder.castView(view, R.id.gene_name_ll, "field 'geneNameLl'");
    view = finder.findRequiredView(source, R.id.agreement_txt1, "field 'agreementTxt1'");
    target.agreementTxt1 = finder.castView(view, R.id.agreement_txt1, "field 'agreementTxt1'");
    view = finder.findRequiredView(source, R.id.gene_agreement_layout, "field 'geneAgreementLayout'");
    target.geneAgreementLayout = finder.castView(view, R.id.gene_agreement_layout, "field 'geneAgreementLayout'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind are not removed from their
   * views.
   */
  @Override public void unbind(T target) {
    target.geneImportMember = null;
    target.geneName = null;
    target.geneNation = null;
    target.geneIdcard = null;
    target.genePhone = null;
    target.cbCheckClause = null;
    target.tvUserAgreement = null;
    target.guideNextstep = null;
    target.geneImportSex = null;
    target.geneAge = null;
    target.nationIndication = null;
    target.otertypeLl = null;
    target.geneImportIdtype = null;
    target.idtypeLl = null;
    target.geneNameLl = null;
    target.agreementTxt1 = null;
    target.geneAgreementLayout = null;
  }
}
