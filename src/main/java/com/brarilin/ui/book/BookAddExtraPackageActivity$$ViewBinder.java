/*
 * Binds BookAddExtraPackageActivity's views and click handlers. Each required id is looked up in
 * the source and cast into its target field. tv_finish also gets a close listener, and next_tv
 * gets a confirm listener without being stored in a field. unbind clears the four fields but
 * leaves the listeners attached to their views.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookAddExtraPackageActivity$$ViewBinder<T extends BookAddExtraPackageActivity> implements ButterKnife.ViewBinder<T> {

    public BookAddExtraPackageActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTopviewTitle = (TextView) ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field \'tvTopviewTitle\'"), R.id.tv_topview_title, "field \'tvTopviewTitle\'"));

        // The single lookup is reused, so the same view both fills tv_finish and receives the
        // click listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_finish, "field \'tv_finish\' and method \'close\'");
        target.tv_finish = (TextView) ((TextView) finder.castView(view, R.id.tv_finish, "field \'tv_finish\'"));
        view.setOnClickListener(new BookAddExtraPackageCloseListener(this, target));

        target.mListView = (ExpandableListView) ((ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.mListView, "field \'mListView\'"), R.id.mListView, "field \'mListView\'"));

        target.extra_package_rule_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extra_package_rule_tv, "field \'extra_package_rule_tv\'"), R.id.extra_package_rule_tv, "field \'extra_package_rule_tv\'");

        ((View) finder.findRequiredView(source, R.id.next_tv, "method \'onClick\'")).setOnClickListener(new BookAddExtraPackageConfirmListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvTopviewTitle = null;
        target.tv_finish = null;
        target.mListView = null;
        target.extra_package_rule_tv = null;
    }
}
