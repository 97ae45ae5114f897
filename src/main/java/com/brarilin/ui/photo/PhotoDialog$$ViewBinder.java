/*
 * Connects a PhotoDialog to its layout: bind stores the tv_content view in mContentView and gives
 * the close button a listener built from this binder and the dialog. unbind clears mContentView;
 * the close button is not kept in any field.
 */
package com.brarilin.ui.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class PhotoDialog$$ViewBinder<T extends com.brarilin.ui.photo.PhotoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.tv_content, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view.setOnClickListener(new PhotoDialogCloseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mContentView = null;
  }
}
