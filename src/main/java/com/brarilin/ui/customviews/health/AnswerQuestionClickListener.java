/*
 * Forwards a click to HealthManageQuestionView.onAnswerQuestionClick; because
 * DebouncingOnClickListener drops clicks in quick succession, a double tap starts the answer flow
 * only once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerQuestionClickListener extends DebouncingOnClickListener {
  final HealthManageQuestionView$$ViewBinder binder;
  final HealthManageQuestionView view;

  AnswerQuestionClickListener(HealthManageQuestionView$$ViewBinder binder,
      HealthManageQuestionView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onAnswerQuestionClick();
  }
}
