/*
 * Binds the fragment's mListView field to lv_doctor for ButterKnife, cast to the field's type, and
 * clears it on unbind. Binding fails if lv_doctor is missing from source.
 */
package com.brarilin.ui.discover;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class DoctorListFragment$$ViewBinder<T extends DoctorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_doctor, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_doctor, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
