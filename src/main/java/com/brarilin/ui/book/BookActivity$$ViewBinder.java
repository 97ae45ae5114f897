/*
 * Binds BookActivity's title-bar views. bind looks up each id in the given source, casts the view
 * and stores it in the matching target field, and unbind clears those four fields again.
 * BookActivity triggers this through ButterKnife.bind(this) in onCreate.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookActivity$$ViewBinder<T extends BookActivity> implements ButterKnife.ViewBinder<T> {

    public BookActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted field
        // description is what the resulting error names.
        target.mTitleView = (TextView) ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field \'mTitleView\'"), R.id.tv_topview_title, "field \'mTitleView\'"));

        target.mImgMoreView = (ImageView) ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_indication, "field \'mImgMoreView\'"), R.id.img_title_indication, "field \'mImgMoreView\'"));
        target.mTitleViewEx = (TextView) ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title_ex, "field \'mTitleViewEx\'"), R.id.tv_topview_title_ex, "field \'mTitleViewEx\'"));
        target.llTitleEx = (LinearLayout) ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.img_tv_ll, "field \'llTitleEx\'"), R.id.img_tv_ll, "field \'llTitleEx\'"));
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the views themselves are left untouched.
        target.mTitleView = null;
        target.mImgMoreView = null;
        target.mTitleViewEx = null;
        target.llTitleEx = null;
    }
}
