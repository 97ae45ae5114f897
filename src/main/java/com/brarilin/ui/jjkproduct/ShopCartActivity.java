/*
 * Hosts the shopping cart screen. onCreate sets the layout and binds the title view, then
 * showCartFragment sets the shop_cart title and adds a ShopCartFragment to R.id.container.
 * createIntent builds an intent for this activity with no extras.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;

public class ShopCartActivity extends BaseActivity
{
    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        showCartFragment();
    }

    private void showCartFragment() {
        mTilteView.setText(R.string.shop_cart);
        // A new ShopCartFragment is placed in R.id.container unless one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new ShopCartFragment());
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound after super.onDestroy, so mTilteView stays set until the base class
        // has finished.
        ButterKnife.unbind(this);
    }
}
