/*
 * Forwards a debounced click on its bound view to musicPlayClick on UserCenterDebugViewActivity.
 * Because it extends DebouncingOnClickListener, the work lives in doClick rather than onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicPlayClickListener extends DebouncingOnClickListener {
    final UserCenterDebugViewActivity activity;
    final UserCenterDebugViewActivity$$ViewBinder binder;

    MusicPlayClickListener(UserCenterDebugViewActivity$$ViewBinder binder, UserCenterDebugViewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.musicPlayClick();
    }
}
