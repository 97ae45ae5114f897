/*
 * Binds the product screen's title text, cart icon and cart view into the activity's fields and
 * routes back-button clicks to a click listener; unbind clears the three fields again.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class JJKProductActivity$$ViewBinder<T extends JJKProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with its description string when the id is missing, so the
        // layout must contain all four ids.
        target.mTilteView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'"), R.id.tv_topview_title, "field 'mTilteView'");
        target.ivCart = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
        target.cartView = (View) finder.findRequiredView(source, R.id.cart_view, "field 'cartView'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClickLeft'")).setOnClickListener(new ProductLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTilteView = null;
        target.ivCart = null;
        target.cartView = null;
    }
}
