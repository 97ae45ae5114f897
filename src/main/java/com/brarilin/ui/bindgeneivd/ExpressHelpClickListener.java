/*
 * Debounced click handler that calls showHelpDialogue() on BindGeneExpressFg; the ButterKnife base
 * class filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpressHelpClickListener extends DebouncingOnClickListener {
    final  BindGeneExpressFg$$ViewBinder binders;
    final  BindGeneExpressFg                target;

    ExpressHelpClickListener(BindGeneExpressFg$$ViewBinder binder, BindGeneExpressFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.showHelpDialogue();
    }
}
