/*
 * Connects the fragment's list field to the mListView view found in the source, which must exist;
 * unbind nulls the field so the fragment can tell the view is gone.
 */
package com.brarilin.ui.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class EnterpriseEventPersonalFragment$$ViewBinder<T extends EnterpriseEventPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
