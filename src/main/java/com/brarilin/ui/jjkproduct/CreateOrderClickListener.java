/*
 * Forwards a click on the create-order view to ShopCartFragment.onCreateOrder, after Butter
 * Knife's DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderClickListener extends DebouncingOnClickListener {
    final ShopCartFragment$$ViewBinder binder;
    final ShopCartFragment fragment;

    CreateOrderClickListener(ShopCartFragment$$ViewBinder binder, ShopCartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCreateOrder();
    }
}
