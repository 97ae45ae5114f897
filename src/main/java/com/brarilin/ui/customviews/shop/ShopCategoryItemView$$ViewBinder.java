/*
 * Connects ShopCategoryItemView's annotated fields to views found in source by id, and fails with
 * the quoted field name if any required id is missing. The root view's clicks are routed to the
 * target's onClick through ShopCategoryItemClickListener. unbind() clears the same three fields so
 * the target no longer holds its children.
 */
package com.brarilin.ui.customviews.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopCategoryItemView$$ViewBinder<T extends ShopCategoryItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The root is fetched once and used both for the rlRoot field and for its click listener.
        View view = (View) finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onClick'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        view.setOnClickListener(new ShopCategoryItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.rlRoot = null;
    }
}
