/*
 * Binds a list row's title, subtitle, source and icon views by id onto the ViewHolder and clears
 * them on unbind.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CollectInformationListAdapter$ViewHolder$$ViewBinder<T extends CollectInformationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    // The parameter named source is the row being searched, while R.id.source is one view inside
    // it that lands in target.source.
    view = finder.findRequiredView(source, R.id.source, "field 'source'");
    target.source = finder.castView(view, R.id.source, "field 'source'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  /**
   * Nulls all four fields so a released holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.subtitle = null;
    target.source = null;
    target.icon = null;
  }
}
