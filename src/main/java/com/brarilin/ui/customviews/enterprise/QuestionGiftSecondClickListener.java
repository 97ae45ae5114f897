/*
 * A second debounced listener for QuestionGiftView that behaves like QuestionGiftClickListener:
 * doClick hands the clicked View to QuestionGiftView.onClick(View), letting one method serve more
 * than one widget.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionGiftSecondClickListener extends DebouncingOnClickListener {
  final QuestionGiftView$$ViewBinder binder;
  final QuestionGiftView view;

  QuestionGiftSecondClickListener(QuestionGiftView$$ViewBinder binder,
      QuestionGiftView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
