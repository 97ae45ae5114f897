/*
 * Forwards a debounced click on its bound view to onCompanyClick on UserCenterCiMingInfoActivity.
 * Because it extends DebouncingOnClickListener, the work lives in doClick rather than onClick.
 */
package com.brarilin.ui.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyClickListener extends DebouncingOnClickListener {
    final UserCenterCiMingInfoActivity activity;
    final UserCenterCiMingInfoActivity$$ViewBinder binder;

    CompanyClickListener(UserCenterCiMingInfoActivity$$ViewBinder binder, UserCenterCiMingInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onCompanyClick();
    }
}
