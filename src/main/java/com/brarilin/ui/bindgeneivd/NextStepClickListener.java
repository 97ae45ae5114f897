/*
 * Debounced click handler for the person-info fragment's next-step view. An accepted click calls
 * goToNextStep, and the base class drops rapid repeat clicks.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
    final BindGenePersonInfoFg$$ViewBinder binder;
    final BindGenePersonInfoFg fragment;

    NextStepClickListener(BindGenePersonInfoFg$$ViewBinder binder, BindGenePersonInfoFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goToNextStep();
    }

}
