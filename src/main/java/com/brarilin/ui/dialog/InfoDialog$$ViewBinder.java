/*
 * Looks up InfoDialog's close button, text view and image view, and assigns all three fields.
 * Clicks on the button are routed to close(). The required-view lookups fail if an id is missing
 * from the inflated layout, and unbind nulls all three fields.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class InfoDialog$$ViewBinder<T extends InfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'close'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debounced listener collapses repeated fast taps into one close() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.close();
      }
    });
    target.mTextView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'mTextView'"), R.id.textView, "field 'mTextView'");
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'mImageView'"), R.id.imageView, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.button = null;
    target.mTextView = null;
    target.mImageView = null;
  }
}
