/*
 * Debounced click handler created with the extra-package list activity's view binder; a click
 * calls the activity's close() and ignores which view was tapped.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookCJExtraPackageCloseListener extends DebouncingOnClickListener {
    final BookCJExtraPackageListActivity$$ViewBinder binder;
    final BookCJExtraPackageListActivity activity;

    BookCJExtraPackageCloseListener(BookCJExtraPackageListActivity$$ViewBinder binder, BookCJExtraPackageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
