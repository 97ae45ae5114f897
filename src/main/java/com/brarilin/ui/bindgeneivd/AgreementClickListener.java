/*
 * Debounced click handler for the person-info fragment's agreement view. Each accepted click calls
 * goToAgreenment on that fragment, and the base class drops rapid repeat clicks.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 用户协议
 */

class AgreementClickListener extends DebouncingOnClickListener {
    final BindGenePersonInfoFg$$ViewBinder binder;
    final BindGenePersonInfoFg fragment;

    AgreementClickListener(BindGenePersonInfoFg$$ViewBinder binder, BindGenePersonInfoFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goToAgreenment();
    }

}
