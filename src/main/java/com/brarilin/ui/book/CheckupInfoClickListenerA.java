/*
 * Debounced Butter Knife click handler. DebouncingOnClickListener drops rapid repeat taps, then
 * doClick hands the clicked view to BookCheckupInfoActivity.onClick. The binder is stored next to
 * the activity.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupInfoClickListenerA extends DebouncingOnClickListener {
    final BookCheckupInfoActivity$$ViewBinder binder;
    final BookCheckupInfoActivity activity;
    CheckupInfoClickListenerA(BookCheckupInfoActivity$$ViewBinder binder, BookCheckupInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
