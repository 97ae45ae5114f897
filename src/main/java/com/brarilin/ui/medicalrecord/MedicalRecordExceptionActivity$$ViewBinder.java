/*
 * Binds the views of MedicalRecordExceptionActivity to its @Bind fields and attaches its two click
 * listeners, in ButterKnife's ViewBinder form. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. unbind sets the same fields back
 * to null. ButterKnife.bind on the activity reaches bind and ButterKnife.unbind reaches unbind, so
 * bind must run after the content view is set, and the fields must not be used after unbind.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MedicalRecordExceptionActivity$$ViewBinder<T extends MedicalRecordExceptionActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Lookups run in declaration order, and each one writes straight into the target, so a failure
     * partway through leaves the fields bound so far set and every later field still null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws when the id is not found in source, quoting the description
        // string in its message. castView throws when the view is not of the field's type. Either
        // failure aborts the rest of bind.
        target.excepDataImg = finder.castView((View) finder.findRequiredView(source, R.id.excep_data_img, "field 'excepDataImg'"), R.id.excep_data_img, "field 'excepDataImg'");

        target.excepImageTag = finder.castView((View) finder.findRequiredView(source, R.id.excep_image_tag, "field 'excepImageTag'"), R.id.excep_image_tag, "field 'excepImageTag'");

        // One lookup serves both the field and the click handler. The description names JumpToIm
        // as the click method, and the listener is built from this binder and the target.
        View view = (View) finder.findRequiredView(source, R.id.jump_to_im, "field 'jumpToIm' and method 'JumpToIm'");
        target.jumpToIm = finder.castView(view, R.id.jump_to_im, "field 'jumpToIm'");
        view.setOnClickListener(new ImJumpClickListener(this, target));


        // Same pattern for the collapse icon, whose description names onExpertAd1Click, the
        // target's handler that toggles the definition text.
        view = (View) finder.findRequiredView(source, R.id.collapse, "field 'iv_collapse' and method 'onExpertAd1Click'");
        target.iv_collapse = finder.castView(view, R.id.collapse, "field 'iv_collapse'");
        view.setOnClickListener(new ExpertAdClickListener(this, target));


        target.tv_topview_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'tv_topview_title'"), R.id.tv_topview_title, "field 'tv_topview_title'");

        target.tv_result_definition = finder.castView((View) finder.findRequiredView(source, R.id.tv_result_definition, "field 'tv_result_definition'"), R.id.tv_result_definition, "field 'tv_result_definition'");

        target.tv_result_sense = finder.castView((View) finder.findRequiredView(source, R.id.tv_result_sense, "field 'tv_result_sense'"), R.id.tv_result_sense, "field 'tv_result_sense'");

        target.tv_result_factor = finder.castView((View) finder.findRequiredView(source, R.id.tv_result_factor, "field 'tv_result_factor'"), R.id.tv_result_factor, "field 'tv_result_factor'");

        target.tv_data_normal_range = finder.castView((View) finder.findRequiredView(source, R.id.tv_data_normal_range, "field 'tv_data_normal_range'"), R.id.tv_data_normal_range, "field 'tv_data_normal_range'");

        target.tv_data_normal_label = finder.castView((View) finder.findRequiredView(source, R.id.tv_data_normal_label, "field 'tv_data_normal_label'"), R.id.tv_data_normal_label, "field 'tv_data_normal_label'");

        target.tv_result_solution = finder.castView((View) finder.findRequiredView(source, R.id.tv_result_solution, "field 'tv_result_solution'"), R.id.tv_result_solution, "field 'tv_result_solution'");

        target.iv_record_excep_shrinkblood = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_excep_shrinkblood, "field 'iv_record_excep_shrinkblood'"), R.id.iv_record_excep_shrinkblood, "field 'iv_record_excep_shrinkblood'");

        target.tv_record_excep_shrinkblood = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_excep_shrinkblood, "field 'tv_record_excep_shrinkblood'"), R.id.tv_record_excep_shrinkblood, "field 'tv_record_excep_shrinkblood'");

        target.iv_record_excep_expandblood = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_excep_expandblood, "field 'iv_record_excep_expandblood'"), R.id.iv_record_excep_expandblood, "field 'iv_record_excep_expandblood'");

        target.tv_record_excep_expandblood = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_excep_expandblood, "field 'tv_record_excep_expandblood'"), R.id.tv_record_excep_expandblood, "field 'tv_record_excep_expandblood'");

        // The activity switches this container's visibility as a whole, separately from
        // bsItemsLinechart inside the same screen.
        target.mExceptLineCharll = finder.castView((View) finder.findRequiredView(source, R.id.except_data_ll, "field 'mExceptLineCharll'"), R.id.except_data_ll, "field 'mExceptLineCharll'");

        target.bsItemsLinechart = finder.castView((View) finder.findRequiredView(source, R.id.bs_items_linechart, "field 'bsItemsLinechart'"), R.id.bs_items_linechart, "field 'bsItemsLinechart'");

        // The activity appends rows to this layout at run time, so it must be bound before
        // showResultsForItem adds any row.
        target.mMedicalRecordLayout = finder.castView((View) finder.findRequiredView(source, R.id.linear_allitems, "field 'mMedicalRecordLayout'"), R.id.linear_allitems, "field 'mMedicalRecordLayout'");
    }

    /**
     * Nulls every field that bind set, in the same order. The click listeners remain on the views
     * themselves and are not removed here.
     */
    @Override
    public void unbind(T target) {

        target.excepDataImg = null;

        target.excepImageTag = null;

        target.jumpToIm = null;

        target.iv_collapse = null;

        target.tv_topview_title = null;

        target.tv_result_definition = null;

        target.tv_result_sense = null;

        target.tv_result_factor = null;

        target.tv_data_normal_range = null;

        target.tv_data_normal_label = null;

        target.tv_result_solution = null;

        target.iv_record_excep_shrinkblood = null;

        target.tv_record_excep_shrinkblood = null;

        target.iv_record_excep_expandblood = null;

        target.tv_record_excep_expandblood = null;

        target.mExceptLineCharll = null;

        target.bsItemsLinechart = null;

        target.mMedicalRecordLayout = null;

    }
}
