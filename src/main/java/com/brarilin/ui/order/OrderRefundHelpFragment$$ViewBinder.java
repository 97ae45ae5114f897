/*
 * Assigns the refund help web view to the target's mWebView, failing binding if the layout lacks
 * it; unbind clears the field.
 */
package com.brarilin.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.js.JJKWebView;

public class OrderRefundHelpFragment$$ViewBinder<T extends com.brarilin.ui.order.OrderRefundHelpFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.wv_refund_help, "field 'mWebView'"), R.id.wv_refund_help, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
