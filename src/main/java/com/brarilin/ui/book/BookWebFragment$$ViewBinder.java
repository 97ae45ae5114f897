/*
 * Binds wv_booking to mWebView, cast to JJKWebView, and clears the field on unbind;
 * findRequiredView throws if the view is missing.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.js.JJKWebView;

public class BookWebFragment$$ViewBinder<T extends com.brarilin.ui.book.BookWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_booking, "field 'mWebView'");
    target.mWebView = (JJKWebView) finder.castView(view, R.id.wv_booking, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
