/*
 * Wires UCenterVerifyPhoneActivity's views when ButterKnife.bind runs. It looks up each required
 * view by id, casts it into the matching field, and attaches the get-code and confirm listeners.
 * unbind clears the fields again. findRequiredView throws when an id is missing from the layout,
 * and the description string names the field and method in that error.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UCenterVerifyPhoneActivity$$ViewBinder<T extends UCenterVerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener goes on the view found just before
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_get_vcode, "field 'tvGetVcode' and method 'getVcode'");
    target.tvGetVcode = finder.castView(view, R.id.tv_get_vcode, "field 'tvGetVcode'");
    // The listener goes on the same view that was just stored in tvGetVcode, so tapping that
    // button calls getVcode().
    view.setOnClickListener(new GetVcodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_import_vcode, "field 'etImportVcode'");
    target.etImportVcode = finder.castView(view, R.id.et_import_vcode, "field 'etImportVcode'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onConfirmPhone'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    // This view is the one stored in tvFinish, so tapping it calls onConfirmPhone().
    view.setOnClickListener(new ConfirmPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
  }

  /**
   * Clears every bound field so the activity holds no view references once the binding is
   * released.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.tvGetVcode = null;
    target.etImportVcode = null;
    target.tvFinish = null;
    target.tvTopviewTitle = null;
  }
}
