/*
 * Finds ShopProductRowView's title, sale header, "more" link and item container by id, and fails
 * with the quoted field name if any required view is missing. Each view is cast into its field.
 * Clicks on the "more" link are routed to the target's moreClick through
 * ShopProductRowClickListener. unbind() clears the four fields.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopProductRowView$$ViewBinder<T extends ShopProductRowView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llLimitbuy = finder.castView((View) finder.findRequiredView(source, R.id.ll_limitbuy, "field 'llLimitbuy'"), R.id.ll_limitbuy, "field 'llLimitbuy'");
        // The "more" link is fetched once and used both for the llMore field and for its click
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'moreClick'");
        target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
        view.setOnClickListener(new ShopProductRowClickListener(this, target));
        target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.llLimitbuy = null;
        target.llMore = null;
        target.llContainer = null;
    }
}
