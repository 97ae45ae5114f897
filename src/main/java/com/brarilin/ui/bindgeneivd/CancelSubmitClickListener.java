/*
 * Forwards a click to the submit dialogue's cancelSubmit; ButterKnife's debouncing base class
 * drops repeat clicks that arrive before it re-enables clicking.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelSubmitClickListener extends DebouncingOnClickListener {
  final BindGenePersonInfoFg$popSubmitDialogue$$ViewBinder binder;
  final BindGenePersonInfoFg.popSubmitDialogue dialogue;

  CancelSubmitClickListener(BindGenePersonInfoFg$popSubmitDialogue$$ViewBinder binder, BindGenePersonInfoFg.popSubmitDialogue dialogue) {
    this.binder = binder;
    this.dialogue = dialogue;
  }

  @Override
  public void doClick(View view) {
    this.dialogue.cancelSubmit();
  }
}
