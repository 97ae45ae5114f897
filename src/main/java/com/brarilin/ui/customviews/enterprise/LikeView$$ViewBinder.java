/*
 * Wires a LikeView to its inflated children for ButterKnife. bind looks up the image and count
 * views by id, stores them in the target's fields and routes image clicks to target.onClick.
 * unbind clears both fields.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class LikeView$$ViewBinder<T extends com.brarilin.ui.customviews.enterprise.LikeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick burst
    // of taps reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.num_tv, "field 'mNumTV'");
    target.mNumTV = finder.castView(view, R.id.num_tv, "field 'mNumTV'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mNumTV = null;
  }
}
