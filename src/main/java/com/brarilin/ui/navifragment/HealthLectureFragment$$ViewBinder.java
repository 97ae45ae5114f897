/*
 * Looks up the required lv_lecture view in the given source, casts it into the fragment's
 * lvLecture field, and clears that field again on unbind.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthLectureFragment$$ViewBinder<T extends HealthLectureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_lecture, "field 'lvLecture'");
    target.lvLecture = finder.castView(view, R.id.lv_lecture, "field 'lvLecture'");
  }

  @Override public void unbind(T target) {
    target.lvLecture = null;
  }
}
