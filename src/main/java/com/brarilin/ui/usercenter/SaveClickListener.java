/*
 * Forwards a debounced click on its bound view to onSaveClick of UsercenterChangeNickAct. Because
 * it extends DebouncingOnClickListener, the work lives in doClick rather than onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final UsercenterChangeNickAct activity;
    final UsercenterChangeNickAct$$ViewBinder binder;

    SaveClickListener(UsercenterChangeNickAct$$ViewBinder binder, UsercenterChangeNickAct activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSaveClick();
    }
}
