/*
 * Forwards a click on a view bound by the BookByIdNumActivity view binder to the activity's shared
 * onClick(View), passing the clicked view along.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookByIdNumClickListener8 extends DebouncingOnClickListener {
    final BookByIdNumActivity$$ViewBinder binder;
    final BookByIdNumActivity activity;

    BookByIdNumClickListener8(BookByIdNumActivity$$ViewBinder binder, BookByIdNumActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * ButterKnife calls doClick only after its debounce check, so rapid repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
