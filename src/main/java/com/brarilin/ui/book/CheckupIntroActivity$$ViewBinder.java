/*
 * Finds mTilteView and tvTip by id in the source and stores them on the activity; unbind clears
 * both. A missing or mistyped view fails with an error naming the quoted field.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupIntroActivity$$ViewBinder<T extends com.brarilin.ui.book.CheckupIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.mTilteView = null;
    target.tvTip = null;
  }
}
