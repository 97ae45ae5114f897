/*
 * Binds the title, filter menu and root layout of ProductListActivity for ButterKnife and nulls
 * all three on unbind.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    // filterMenuView is cast to its field's type, so the view with this id in the layout must be
    // of that class.
    view = finder.findRequiredView(source, R.id.filterMenuView, "field 'filterMenuView'");
    target.filterMenuView = finder.castView(view, R.id.filterMenuView, "field 'filterMenuView'");
    view = finder.findRequiredView(source, R.id.root_ll, "field 'mRootLl'");
    target.mRootLl = finder.castView(view, R.id.root_ll, "field 'mRootLl'");
  }

  @Override
  public void unbind(T target) {
    target.mTilteView = null;
    target.filterMenuView = null;
    target.mRootLl = null;
  }
}
