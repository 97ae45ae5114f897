/*
 * Binds PaySuccessActivity's views. bind looks up each required view by id, casts it into the
 * matching target field, and attaches debounced click listeners that call bookClick, seeOrderClick
 * and moreGoodsClick. unbind nulls the three fields that bind set.
 */
package com.brarilin.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, citing the quoted description, when the id is absent, so the
        // layout must contain all four ids.
        view = (View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
        target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
        view = (View) finder.findRequiredView(source, R.id.tv_book, "field 'mTvBook' and method 'bookClick'");
        target.mTvBook = finder.castView(view, R.id.tv_book, "field 'mTvBook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bookClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_see_order, "field 'mTvSeeOrder' and method 'seeOrderClick'");
        target.mTvSeeOrder = finder.castView(view, R.id.tv_see_order, "field 'mTvSeeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seeOrderClick();
            }
        });
        // tv_more_goods gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_more_goods, "method 'moreGoodsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreGoodsClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTilteView = null;
        target.mTvBook = null;
        target.mTvSeeOrder = null;
    }
}
