/*
 * Connects UpdateVirsionProgressDialog's views: bind looks up and casts title_tv, restart_tv,
 * progress_tv and the bar whose layout id is progress into mProgressBar, and attaches a click
 * listener to restart_tv only; unbind nulls all four fields.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UpdateVirsionProgressDialog$$ViewBinder<T extends com.brarilin.ui.dialog.UpdateVirsionProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    // The description pairs restart_tv with the dialog's click method; a missing id makes
    // findRequiredView fail with that text.
    view = finder.findRequiredView(source, R.id.restart_tv, "field 'restart_tv' and method 'click'");
    target.restart_tv = finder.castView(view, R.id.restart_tv, "field 'restart_tv'");
    view.setOnClickListener(
      new UpdateVersionProgressClickListener(this, target)
    );
    target.progress_tv = finder.castView(finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'"), R.id.progress_tv, "field 'progress_tv'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.restart_tv = null;
    target.progress_tv = null;
    target.mProgressBar = null;
  }
}
