/*
 * Debounced click handler that calls goToNextStep() on BindGeneSucceedFg; the ButterKnife base
 * class filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SucceedNextClickListener extends DebouncingOnClickListener {
    final  BindGeneSucceedFg$$ViewBinder binders;
    final  BindGeneSucceedFg                target;

    SucceedNextClickListener(BindGeneSucceedFg$$ViewBinder binder, BindGeneSucceedFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.goToNextStep();
    }
}
