/*
 * Connects the confirmation dialog's fields to views in its inflated layout by resource ID and
 * routes the two buttons' clicks to cancelSubmit and confirmSubmit. It runs inside the dialog's
 * onCreateView, after inflation and before the fields are filled from the shared entity. unbind
 * nulls all thirteen fields when the dialog's view is destroyed.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

/**
 * The type bound ties this binder to the nested dialog class, whose binary name supplies the
 * $popSubmitDialogue part of this class name.
 */
public class BindGenePersonInfoFg$popSubmitDialogue$$ViewBinder<T extends BindGenePersonInfoFg.popSubmitDialogue> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the dialog layout must contain all thirteen IDs or binding stops
   * with an error naming the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.genecode_value, "field 'genecodeValue'");
    target.genecodeValue = finder.castView(view, R.id.genecode_value, "field 'genecodeValue'");
    view = finder.findRequiredView(source, R.id.genecode_nation, "field 'genecodeNation'");
    target.genecodeNation = finder.castView(view, R.id.genecode_nation, "field 'genecodeNation'");
    view = finder.findRequiredView(source, R.id.genecode_name, "field 'genecodeName'");
    target.genecodeName = finder.castView(view, R.id.genecode_name, "field 'genecodeName'");
    view = finder.findRequiredView(source, R.id.genecode_idcard, "field 'genecodeIdcard'");
    target.genecodeIdcard = finder.castView(view, R.id.genecode_idcard, "field 'genecodeIdcard'");
    view = finder.findRequiredView(source, R.id.genecode_phonenumber, "field 'genecodephoneNumber'");
    target.genecodephoneNumber = finder.castView(view, R.id.genecode_phonenumber, "field 'genecodephoneNumber'");
    // btnNegative is both a bound field and the trigger for cancelSubmit, so the listener is
    // attached to the view found for the field.
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'cancelSubmit'");
    target.btnNegative = finder.castView(view, R.id.btn_negative, "field 'btnNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelSubmit();
      }
    });
    // confirmSubmit submits through the outer fragment; debouncing keeps a burst of taps from
    // reaching it more than once before the listener re-enables.
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'confirmSubmit'");
    target.btnPositive = finder.castView(view, R.id.btn_positive, "field 'btnPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.genecode_age, "field 'genecodeAge'");
    target.genecodeAge = finder.castView(view, R.id.genecode_age, "field 'genecodeAge'");
    view = finder.findRequiredView(source, R.id.genecode_sex, "field 'genecodeSex'");
    target.genecodeSex = finder.castView(view, R.id.genecode_sex, "field 'genecodeSex'");
    view = finder.findRequiredView(source, R.id.id_type, "field 'idTypeTxt'");
    target.idTypeTxt = finder.castView(view, R.id.id_type, "field 'idTypeTxt'");
    view = finder.findRequiredView(source, R.id.twobtn_ll, "field 'twobtnLl'");
    target.twobtnLl = finder.castView(view, R.id.twobtn_ll, "field 'twobtnLl'");
    view = finder.findRequiredView(source, R.id.ll_gene_age, "field 'llGeneAge'");
    target.llGeneAge = finder.castView(view, R.id.ll_gene_age, "field 'llGeneAge'");
    view = finder.findRequiredView(source, R.id.ll_gene_sex, "field 'llGeneSex'");
    target.llGeneSex = finder.castView(view, R.id.ll_gene_sex, "field 'llGeneSex'");
  }

  /**
   * Clearing these references is all unbind does; the button listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.genecodeValue = null;
    target.genecodeNation = null;
    target.genecodeName = null;
    target.genecodeIdcard = null;
    target.genecodephoneNumber = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.genecodeAge = null;
    target.genecodeSex = null;
    target.idTypeTxt = null;
    target.twobtnLl = null;
    target.llGeneAge = null;
    target.llGeneSex = null;
  }
}
