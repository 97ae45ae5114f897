/*
 * Debounced click handler that calls goToNext() on BindGeneScanCodeFg; the ButterKnife base class
 * filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideNextClickListener extends DebouncingOnClickListener {
    final  BindGeneScanCodeFg$$ViewBinder binders;
    final  BindGeneScanCodeFg                target;

    GuideNextClickListener(BindGeneScanCodeFg$$ViewBinder binder, BindGeneScanCodeFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.goToNext();
    }
}
