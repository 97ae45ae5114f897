/*
 * Click handler for the family detail screen's back control: once the debouncing base class lets a
 * click through, it calls the activity's onFinish to close the screen.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final UCenterFamilyDetailAct$$ViewBinder binder;
    final UCenterFamilyDetailAct activity;

    BackClickListener(UCenterFamilyDetailAct$$ViewBinder binder, UCenterFamilyDetailAct activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onFinish();
    }
}
