/*
 * Connects CommonWebviewActivity's annotated view fields to the views in its layout. bind looks up
 * each required view by id in the given source, casts it to the field's type and stores it on the
 * target. It also attaches the single click handler, which forwards taps on the genes-filter icon
 * to the activity's genesFilter method. unbind clears the same ten fields so the activity stops
 * holding views once ButterKnife.unbind is called from its onDestroy.
 */
package com.brarilin.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.FloatActionView;
import com.brarilin.ui.js.JJKWebView;

/**
 * An adaptor which connect the bindings in generated code with the ButterKnife.bind method
 */
public class CommonWebviewActivity$$ViewBinder<T extends com.brarilin.ui.common.CommonWebviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so ButterKnife fails the bind if an id is missing from the
   * layout. The quoted text only names the field for that error message. The iv_genes_filter view
   * is both assigned and given a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.content_view, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_topview_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.iv_genes_filter, "field 'ivGenesFilter' and method 'genesFilter'");
    target.ivGenesFilter = finder.castView(view, R.id.iv_genes_filter, "field 'ivGenesFilter'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls genesFilter only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.genesFilter();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_more_infor, "field 'ivMoreInfo'");
    target.ivMoreInfo = finder.castView(view, R.id.iv_more_infor, "field 'ivMoreInfo'");
    view = finder.findRequiredView(source, R.id.iv_share_button, "field 'ivShareButton'");
    target.ivShareButton = finder.castView(view, R.id.iv_share_button, "field 'ivShareButton'");
    view = finder.findRequiredView(source, R.id.iv_collect_button, "field 'ivCollectButton'");
    target.ivCollectButton = finder.castView(view, R.id.iv_collect_button, "field 'ivCollectButton'");
    view = finder.findRequiredView(source, R.id.float_acton_view, "field 'favActionView'");
    target.favActionView = finder.castView(view, R.id.float_acton_view, "field 'favActionView'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
  }

  /**
   * Nulls exactly the fields bind assigned, so views are not kept alive through the activity after
   * it is torn down.
   */
  @Override public void unbind(T target) {
    target.mContentView = null;
    target.mWebView = null;
    target.mTitleView = null;
    target.tvFinish = null;
    target.ivGenesFilter = null;
    target.ivMoreInfo = null;
    target.ivShareButton = null;
    target.ivCollectButton = null;
    target.favActionView = null;
    target.spinner = null;
  }
}
