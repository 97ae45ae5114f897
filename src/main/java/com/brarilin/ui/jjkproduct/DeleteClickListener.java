/*
 * Forwards a click on the delete view to ShopCartFragment.onDelete, after Butter Knife's
 * DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final ShopCartFragment$$ViewBinder binder;
    final ShopCartFragment fragment;

    DeleteClickListener(ShopCartFragment$$ViewBinder binder, ShopCartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onDelete();
    }
}
