/*
 * Debounced click handler for the person-info fragment's nation search view. An accepted click
 * calls startSearchNation, and the base class drops clicks that follow too quickly.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchNationClickListener extends DebouncingOnClickListener {
    final BindGenePersonInfoFg$$ViewBinder binder;
    final BindGenePersonInfoFg fragment;

    SearchNationClickListener(BindGenePersonInfoFg$$ViewBinder binder, BindGenePersonInfoFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startSearchNation();
    }

}
