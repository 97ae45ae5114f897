/*
 * Forwards a click to the submit dialogue's confirmSubmit; ButterKnife's debouncing base class
 * drops repeat clicks that arrive before it re-enables clicking.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmSubmitClickListener extends DebouncingOnClickListener {
  final BindGenePersonInfoFg$popSubmitDialogue$$ViewBinder binder;
  final BindGenePersonInfoFg.popSubmitDialogue dialogue;

  ConfirmSubmitClickListener(BindGenePersonInfoFg$popSubmitDialogue$$ViewBinder binder, BindGenePersonInfoFg.popSubmitDialogue dialogue) {
    this.binder = binder;
    this.dialogue = dialogue;
  }

  @Override
  public void doClick(View view) {
    this.dialogue.confirmSubmit();
  }
}
