/*
 * Binds the four views of the purchased extra-package screen into the activity's fields, and
 * attaches click listeners to the exit and next views. Each view goes through findRequiredView, so
 * a layout missing any of these ids fails at bind time. unbind clears the same fields again.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookCJExtraPackageListActivity$$ViewBinder<T extends BookCJExtraPackageListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
        target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
        // The description string names both the field and the click method, and appears in the
        // failure message if the view is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'close'");
        target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
        view.setOnClickListener(new BookCJExtraPackageCloseListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
        target.next_tv = finder.castView(view, R.id.next_tv, "field 'next_tv'");
        view.setOnClickListener(new BookCJExtraPackageConfirmListener(this,target));

    }
    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the activity's onDestroy reaches this method, so the activity
        // stops holding references to its views.
        target.tvTopviewTitle = null;
        target.tv_finish = null;
        target.mListView = null;
        target.next_tv = null;
    }
}
