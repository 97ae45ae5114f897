/*
 * Forwards a debounced click on the left arrow to EnterpriseHealthQuestionActivity.onClick, which
 * steps back one question unless the first is showing; the binder is unused here.
 */
package com.brarilin.ui.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HealthQuestionLeftClickListener extends DebouncingOnClickListener {
  final EnterpriseHealthQuestionActivity$$ViewBinder binder;
  final EnterpriseHealthQuestionActivity activity;

  HealthQuestionLeftClickListener(EnterpriseHealthQuestionActivity$$ViewBinder binder, EnterpriseHealthQuestionActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
