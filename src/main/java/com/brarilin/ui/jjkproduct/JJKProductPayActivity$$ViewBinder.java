/*
 * Binds the payment screen's title text into the activity and routes back-button clicks to a click
 * listener; unbind clears only the title field, leaving the listener on the view.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class JJKProductPayActivity$$ViewBinder<T extends JJKProductPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTilteView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'"), R.id.tv_topview_title, "field 'mTilteView'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClickLeft'")).setOnClickListener(new ProductPayLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTilteView = null;
    }
}
