/*
 * Passes a debounced click on the bound view to the BookStatusView's onINtroClick method.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookStatusIntroClickListener extends DebouncingOnClickListener {
    final BookStatusView$$ViewBinder binder;

    final BookStatusView view;

    BookStatusIntroClickListener(BookStatusView$$ViewBinder binder, BookStatusView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onINtroClick();
    }
}
