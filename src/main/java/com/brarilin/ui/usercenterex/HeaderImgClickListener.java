/*
 * Click handler for the header image on the family member edit form: after the debouncing base
 * class accepts the click, it asks the fragment to start picking a header image.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderImgClickListener extends DebouncingOnClickListener {
    final UCenterFamilyEditFg$$ViewBinder binder;
    final UCenterFamilyEditFg fragment;

    HeaderImgClickListener(UCenterFamilyEditFg$$ViewBinder binder, UCenterFamilyEditFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View arg1) {
        fragment.selectHeaderImg();
    }
}
