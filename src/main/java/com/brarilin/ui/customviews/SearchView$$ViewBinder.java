/*
 * Attaches a click listener, built from this binder and the target, to the ll_search view; no
 * field is bound, so unbind has nothing to clear.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class SearchView$$ViewBinder<T extends SearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new SearchViewClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
