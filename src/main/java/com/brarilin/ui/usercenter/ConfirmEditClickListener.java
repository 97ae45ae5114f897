/*
 * Forwards a debounced click on its bound view to tvConfirmClick on UserCenterAddressEditActivity.
 * Because it extends DebouncingOnClickListener, the work lives in doClick rather than onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmEditClickListener extends DebouncingOnClickListener {
    final UserCenterAddressEditActivity activity;
    final UserCenterAddressEditActivity$$ViewBinder binder;

    ConfirmEditClickListener(UserCenterAddressEditActivity$$ViewBinder binder, UserCenterAddressEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View v) {
        activity.tvConfirmClick();
    }
}
