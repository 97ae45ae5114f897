/*
 * Binds the required wv_booking view from the source into the fragment's mWebView field when bind
 * runs, and unbind sets that field back to null.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.js.JJKWebView;

public class ProductBookingFragment$$ViewBinder<T extends ProductBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_booking, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_booking, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
