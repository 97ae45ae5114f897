/*
 * Click handler that extends DebouncingOnClickListener, so quick double taps are dropped. Each
 * accepted tap calls BookCheckupInfoActivity.onClick with the view. It holds the binder and the
 * activity.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupInfoClickListenerD extends DebouncingOnClickListener {
    final BookCheckupInfoActivity$$ViewBinder binder;
    final BookCheckupInfoActivity activity;
    CheckupInfoClickListenerD(BookCheckupInfoActivity$$ViewBinder binder, BookCheckupInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
