/*
 * Debounced click handler that calls dialExpress() on BindGeneCompletedFg; the ButterKnife base
 * class filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompletedDialClickListener extends DebouncingOnClickListener {
    final  BindGeneCompletedFg$$ViewBinder binders;
    final  BindGeneCompletedFg                target;

    CompletedDialClickListener(BindGeneCompletedFg$$ViewBinder binder, BindGeneCompletedFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.dialExpress();
    }
}
