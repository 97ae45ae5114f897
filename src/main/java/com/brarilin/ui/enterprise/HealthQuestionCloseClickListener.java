/*
 * Forwards a debounced click on the close icon to EnterpriseHealthQuestionActivity.onClick, which
 * finishes the screen; the binder reference is kept but not used here.
 */
package com.brarilin.ui.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HealthQuestionCloseClickListener extends DebouncingOnClickListener {
  final EnterpriseHealthQuestionActivity$$ViewBinder binder;
  final EnterpriseHealthQuestionActivity activity;

  HealthQuestionCloseClickListener(EnterpriseHealthQuestionActivity$$ViewBinder binder, EnterpriseHealthQuestionActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
