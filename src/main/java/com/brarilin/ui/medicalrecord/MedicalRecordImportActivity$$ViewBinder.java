/*
 * Connects MedicalRecordImportActivity's view fields to its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target; unbind clears the same
 * seven fields. The id-type label also gets an IdTypeClickListener that holds this binder and the
 * target, and its lookup description names onSelectIdType as the method that click is meant for.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MedicalRecordImportActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.MedicalRecordImportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so an id missing from the inflated layout stops binding with the
   * quoted description. The layout must therefore contain all seven views before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'mIdNumberEt'");
    target.mIdNumberEt = finder.castView(view, R.id.et_id_num, "field 'mIdNumberEt'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.et_name, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.import_button, "field 'mImportButton'");
    target.mImportButton = finder.castView(view, R.id.import_button, "field 'mImportButton'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.tv_topview_title, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_id_type, "field 'tv_id_type' and method 'onSelectIdType'");
    target.tv_id_type = finder.castView(view, R.id.tv_id_type, "field 'tv_id_type'");
    view.setOnClickListener(
      new IdTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mUseragree'");
    target.mUseragree = finder.castView(view, R.id.tv_user_agreement, "field 'mUseragree'");
  }

  /**
   * Only the fields are cleared; the click listener set on the id-type view stays attached to that
   * view.
   */
  @Override public void unbind(final T target) {
    target.ivLogo = null;
    target.mIdNumberEt = null;
    target.mNameEt = null;
    target.mImportButton = null;
    target.mTopTitle = null;
    target.tv_id_type = null;
    target.mUseragree = null;
  }
}
