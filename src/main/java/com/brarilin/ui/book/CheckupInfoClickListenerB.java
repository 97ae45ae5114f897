/*
 * Butter Knife listener whose doClick passes the clicked view to BookCheckupInfoActivity.onClick
 * once the debouncing base class accepts the tap; it keeps both the binder and the activity.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupInfoClickListenerB extends DebouncingOnClickListener {
    final BookCheckupInfoActivity$$ViewBinder binder;
    final BookCheckupInfoActivity activity;
    CheckupInfoClickListenerB(BookCheckupInfoActivity$$ViewBinder binder, BookCheckupInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
