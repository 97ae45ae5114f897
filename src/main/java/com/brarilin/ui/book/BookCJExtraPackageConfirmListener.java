/*
 * Debounced click handler created with the extra-package list activity's view binder; a click
 * calls the activity's no-argument onClick(), so the clicked view is not passed on.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookCJExtraPackageConfirmListener extends DebouncingOnClickListener {
    final BookCJExtraPackageListActivity$$ViewBinder binder;
    final BookCJExtraPackageListActivity activity;

    BookCJExtraPackageConfirmListener(BookCJExtraPackageListActivity$$ViewBinder binder, BookCJExtraPackageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
