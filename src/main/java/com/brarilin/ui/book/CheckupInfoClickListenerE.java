/*
 * Debounced click forwarder for BookCheckupInfoActivity. The base class filters repeat taps and
 * then calls doClick, which passes the tapped view on to the activity's shared onClick method.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckupInfoClickListenerE  extends DebouncingOnClickListener {
    final BookCheckupInfoActivity$$ViewBinder binder;
    final BookCheckupInfoActivity activity;
    CheckupInfoClickListenerE(BookCheckupInfoActivity$$ViewBinder binder, BookCheckupInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
