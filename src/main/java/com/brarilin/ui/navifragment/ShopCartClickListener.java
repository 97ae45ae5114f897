/*
 * Click handler that opens the shopping cart, building the intent from the fragment's host
 * activity and starting it through the fragment.
 */
package com.brarilin.ui.navifragment;

import android.content.Intent;
import android.view.View;

import com.brarilin.ui.jjkproduct.ShopCartActivity;

class ShopCartClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopCartClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent shopCartIntent = ShopCartActivity.createIntent(fragment.getActivity());
        fragment.startActivity(shopCartIntent);
    }
}
