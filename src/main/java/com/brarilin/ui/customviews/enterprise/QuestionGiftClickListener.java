/*
 * Debounced click listener for QuestionGiftView that hands the clicked View to the view's
 * onClick(View), so that method receives the widget the click came from.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionGiftClickListener extends DebouncingOnClickListener {
  final QuestionGiftView$$ViewBinder binder;
  final QuestionGiftView view;

  QuestionGiftClickListener(QuestionGiftView$$ViewBinder binder, QuestionGiftView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
