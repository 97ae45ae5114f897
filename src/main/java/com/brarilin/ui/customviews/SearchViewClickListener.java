/*
 * Passes a debounced click on the bound view to the SearchView's onClick method. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener extends DebouncingOnClickListener {
    final SearchView$$ViewBinder binder;

    final SearchView view;

    SearchViewClickListener(SearchView$$ViewBinder binder, SearchView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClick();
    }
}
