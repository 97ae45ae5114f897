/*
 * Click handler for the sex field on the family member edit form: after the debouncing base class
 * accepts the click, it asks the fragment to let the user choose a sex.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SexClickListener extends DebouncingOnClickListener {
    final UCenterFamilyEditFg$$ViewBinder binder;
    final UCenterFamilyEditFg fragment;

    SexClickListener(UCenterFamilyEditFg$$ViewBinder binder, UCenterFamilyEditFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View arg1) {
        fragment.selectSex();
    }
}
