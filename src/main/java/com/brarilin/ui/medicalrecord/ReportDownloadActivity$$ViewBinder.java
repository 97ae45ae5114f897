/*
 * Binds ReportDownloadActivity's title, two mailbox fields and error label to layout views, and
 * hooks the get-report button to a ReportGetClickListener. The button itself is not kept in any
 * field, and unbind clears only the four stored fields.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ReportDownloadActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.ReportDownloadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field's type; a missing id stops binding
   * with the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.et_input_mailbox, "field 'etInputMailbox'");
    target.etInputMailbox = finder.castView(view, R.id.et_input_mailbox, "field 'etInputMailbox'");
    view = finder.findRequiredView(source, R.id.et_confirm_mailbox, "field 'etConfirmMailbox'");
    target.etConfirmMailbox = finder.castView(view, R.id.et_confirm_mailbox, "field 'etConfirmMailbox'");
    view = finder.findRequiredView(source, R.id.tv_error_tips, "field 'tvErrorTips'");
    target.tvErrorTips = finder.castView(view, R.id.tv_error_tips, "field 'tvErrorTips'");
    view = finder.findRequiredView(source, R.id.btn_get_report, "method 'getReport'");
    view.setOnClickListener(
      new ReportGetClickListener(this, target));
  }

  /**
   * The button's click listener stays attached after unbind.
   */
  @Override public void unbind(final T target) {
    target.tvTopviewTitle = null;
    target.etInputMailbox = null;
    target.etConfirmMailbox = null;
    target.tvErrorTips = null;
  }
}
