/*
 * Debounced click handler that Butter Knife attaches to the back image; each accepted click calls
 * onClickLeft on the held activity, so the back button goes through the fragment base.
 */
package com.brarilin.ui.smalldevice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SmallDeviceSearchActivity$$ViewBinder binder;
    final SmallDeviceSearchActivity activity;

    BackClickListener(SmallDeviceSearchActivity$$ViewBinder binder, SmallDeviceSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickLeft();
    }
}
