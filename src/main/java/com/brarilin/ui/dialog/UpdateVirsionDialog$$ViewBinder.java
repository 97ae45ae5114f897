/*
 * Connects UpdateVirsionDialog's fields to its layout: bind finds and casts right_tv, left_tv,
 * pop_title, scrollView and content_ll from the source, giving right_tv and left_tv click
 * listeners, and unbind nulls all five so the fragment drops the views.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UpdateVirsionDialog$$ViewBinder<T extends com.brarilin.ui.dialog.UpdateVirsionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings pair right_tv with the dialog's click method and left_tv with close;
    // each required lookup fails with its description when the id is missing.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'click'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(
      new UpdateVersionClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv' and method 'close'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view.setOnClickListener(
      new UpdateVersionCloseListener(this, target)
    );
    target.pop_title = finder.castView(finder.findRequiredView(source, R.id.pop_title, "field 'pop_title'"), R.id.pop_title, "field 'pop_title'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.content_ll = finder.castView(finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'"), R.id.content_ll, "field 'content_ll'");
  }

  @Override
  public void unbind(T target) {
    target.right_tv = null;
    target.left_tv = null;
    target.pop_title = null;
    target.scrollView = null;
    target.content_ll = null;
  }
}
