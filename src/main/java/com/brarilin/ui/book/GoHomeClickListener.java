/*
 * Debounced Butter Knife click handler for BookCijiSuccessActivity. Each accepted tap calls the
 * activity's gohomeClick, and the view that was clicked is not passed on.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoHomeClickListener extends DebouncingOnClickListener {
    final BookCijiSuccessActivity$$ViewBinder binder;
    final BookCijiSuccessActivity activity;
    GoHomeClickListener(BookCijiSuccessActivity$$ViewBinder binder, BookCijiSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.gohomeClick();
    }
}
