/*
 * Forwards a debounced click to BookCheckupInfoActivity.onClick with the view that was clicked.
 * The DebouncingOnClickListener parent class ignores quick repeated taps before doClick runs.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupInfoClickListenerC extends DebouncingOnClickListener {
    final BookCheckupInfoActivity$$ViewBinder binder;
    final BookCheckupInfoActivity activity;
    CheckupInfoClickListenerC(BookCheckupInfoActivity$$ViewBinder binder, BookCheckupInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
