/*
 * Forwards a click on the select-all view to ShopCartFragment.onSelectAll, after Butter Knife's
 * DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    final ShopCartFragment$$ViewBinder binder;
    final ShopCartFragment fragment;

    SelectAllClickListener(ShopCartFragment$$ViewBinder binder, ShopCartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onSelectAll();
    }
}
