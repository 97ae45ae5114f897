/*
 * Copies the report list, the empty placeholder and the title view into the activity's fields by
 * resource id, and clears the same three fields on unbind.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.EmptyView;
import com.brarilin.ui.customviews.usercenter.ReportExpandListView;

public class UCenterOwnerReportsActivity$$ViewBinder<T extends UCenterOwnerReportsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.ownerreportsLv = (ReportExpandListView) finder.castView((View) finder.findRequiredView(source, R.id.ownerreports_lv, "field 'ownerreportsLv'"), R.id.ownerreports_lv, "field 'ownerreportsLv'");

        target.emptyView = (EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");

        target.tvTopviewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'"), R.id.tv_topview_title, "field 'tvTopviewTitle'");

    }

    /**
     * Clears the same three fields that bind filled, so the activity no longer holds these views.
     */
    @Override
    public void unbind(T target) {
        target.ownerreportsLv = null;
        target.emptyView = null;
        target.tvTopviewTitle = null;
    }
}
