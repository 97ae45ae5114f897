/*
 * Routes a debounced click, as wired by EnterpriseEventActivity$$ViewBinder, to the activity's
 * moreClick method; the binder reference is stored but not read here.
 */
package com.brarilin.ui.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterpriseEventMoreClickListener extends DebouncingOnClickListener {
    final EnterpriseEventActivity$$ViewBinder binder;
    final EnterpriseEventActivity activity;

    EnterpriseEventMoreClickListener(EnterpriseEventActivity$$ViewBinder binder, EnterpriseEventActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.moreClick();
    }
}
