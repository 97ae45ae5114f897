/*
 * Generated ButterKnife binder for HealthManageActivity. bind looks up four required views in the
 * source and writes them into the activity's package-visible fields, casting three of them to
 * their declared types. unbind sets the same four fields back to null.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.ScrollViewEx;
import com.brarilin.ui.js.JJKWebView;

public class HealthManageActivity$$ViewBinder<T extends com.brarilin.ui.health.HealthManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is absent. title_bar is
    // stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollLayout'");
    target.scrollLayout = finder.castView(view, R.id.scroll_layout, "field 'scrollLayout'");
    view = finder.findRequiredView(source, R.id.detail_webview, "field 'detailWebview'");
    target.detailWebview = finder.castView(view, R.id.detail_webview, "field 'detailWebview'");
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.tvTitle = null;
    target.scrollLayout = null;
    target.detailWebview = null;
  }
}
