/*
 * Forwards a debounced click on its bound view to tvConfirmClick on UserCenterAddressActivity.
 * Because it extends DebouncingOnClickListener, the work lives in doClick rather than onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmAddressClickListener extends DebouncingOnClickListener {
    final UserCenterAddressActivity activity;
    final UserCenterAddressActivity$$ViewBinder binder;

    ConfirmAddressClickListener(UserCenterAddressActivity$$ViewBinder binder, UserCenterAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        activity.tvConfirmClick();
    }
}
