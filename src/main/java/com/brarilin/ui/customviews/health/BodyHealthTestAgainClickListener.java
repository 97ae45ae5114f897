/*
 * Forwards a debounced click to BodyHealthQuestionView.onTestAgain, the same handler as the retake
 * listener, so both controls restart the questions identically.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyHealthTestAgainClickListener extends DebouncingOnClickListener {
  final BodyHealthQuestionView$$ViewBinder binder;
  final BodyHealthQuestionView view;

  BodyHealthTestAgainClickListener(BodyHealthQuestionView$$ViewBinder binder, BodyHealthQuestionView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onTestAgain();
  }
}
