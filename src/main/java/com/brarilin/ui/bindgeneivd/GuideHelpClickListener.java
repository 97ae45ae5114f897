/*
 * Debounced click handler that calls showHelpDialogue() on BindGeneScanCodeFg; the ButterKnife
 * base class filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideHelpClickListener extends DebouncingOnClickListener {
    final  BindGeneScanCodeFg$$ViewBinder binders;
    final  BindGeneScanCodeFg                target;

    GuideHelpClickListener(BindGeneScanCodeFg$$ViewBinder binder, BindGeneScanCodeFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.showHelpDialogue();
    }
}
