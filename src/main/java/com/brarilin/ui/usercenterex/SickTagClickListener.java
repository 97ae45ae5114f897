/*
 * Click handler for the sickness tag field on the family member edit form: after the debouncing
 * base class accepts the click, it calls the fragment's selectSickTag.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SickTagClickListener extends DebouncingOnClickListener {
    final UCenterFamilyEditFg$$ViewBinder binder;
    final UCenterFamilyEditFg fragment;

    SickTagClickListener(UCenterFamilyEditFg$$ViewBinder binder, UCenterFamilyEditFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View arg1) {
        fragment.selectSickTag();
    }
}
