/*
 * Debounced click handler that calls scanBarCode() on BindGeneExpressFg; the ButterKnife base
 * class filters out repeated taps before doClick runs.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpressScanClickListener extends DebouncingOnClickListener {
    final  BindGeneExpressFg$$ViewBinder binders;
    final  BindGeneExpressFg                target;

    ExpressScanClickListener(BindGeneExpressFg$$ViewBinder binder, BindGeneExpressFg fragment) {
        this.binders = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View v) {
        this.target.scanBarCode();
    }
}
