/*
 * Connects ProductIntroduceFragment to its layout. Each required view is looked up by id, the
 * fields mWebView, tvIntroduceBuy and spinner are assigned from three of them, and four clickable
 * views get debouncing listeners that call onBuyClick, onAddCartClick, onClickShare and
 * onClickDial on the target. unbind nulls only those three fields and leaves the click listeners
 * on the views.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;
import com.brarilin.ui.js.JJKWebView;

public class ProductIntroduceFragment$$ViewBinder<T extends ProductIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_introduce, "field 'mWebView'");
    // The same view both fills tvIntroduceBuy and gets the buy listener, so its description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_introduce_buy, "field 'tvIntroduceBuy' and method 'onBuyClick'");
    target.tvIntroduceBuy = finder.castView(view, R.id.tv_introduce_buy, "field 'tvIntroduceBuy'");
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled on the main thread, so a quick double tap calls onBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBuyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    // Views bound only for a click, like this one, get no field and need nothing cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_introduce_shoppingcart, "method 'onAddCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAddCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dial, "method 'onClickDial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickDial();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.tvIntroduceBuy = null;
    target.spinner = null;
  }
}
