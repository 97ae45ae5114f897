/*
 * Forwards a debounced click to BodyHealthQuestionView.onTestAgain, so the body health questions
 * restart once per tap, however fast taps repeat.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyHealthRetakeClickListener extends DebouncingOnClickListener {
  final BodyHealthQuestionView$$ViewBinder binder;
  final BodyHealthQuestionView view;

  BodyHealthRetakeClickListener(BodyHealthQuestionView$$ViewBinder binder, BodyHealthQuestionView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onTestAgain();
  }
}
