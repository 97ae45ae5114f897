/*
 * Looks up HomeGuideDialog's rl_content view, stores it in the field and makes clicks on it call
 * close(); unbind clears the field again.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class HomeGuideDialog$$ViewBinder<T extends HomeGuideDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content' and method 'close'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    // DebouncingOnClickListener turns rapid repeated taps into a single close() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_content = null;
  }
}
