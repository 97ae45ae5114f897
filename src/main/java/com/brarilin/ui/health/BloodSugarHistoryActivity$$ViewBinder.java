/*
 * Binds the title bar, list and title text of BloodSugarHistoryActivity for ButterKnife and nulls
 * all three on unbind.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BloodSugarHistoryActivity$$ViewBinder<T extends com.brarilin.ui.health.BloodSugarHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    // Stored without castView, so the title_bar field takes a plain View and any view with this id
    // fits.
    target.title_bar = view;
    view = finder.findRequiredView(source, R.id.xlv, "field 'mListview'");
    // castView takes the type for xlv from the declaration of mListview.
    target.mListview = finder.castView(view, R.id.xlv, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.mListview = null;
    target.tvTitle = null;
  }
}
