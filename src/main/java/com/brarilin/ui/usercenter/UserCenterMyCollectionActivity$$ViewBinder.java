/*
 * Wires UserCenterMyCollectionActivity's two view fields. bind looks up the pager and title views
 * by id in the source and casts them into the target's fields, and unbind sets both fields back to
 * null. findRequiredView fails if an id is absent from the layout, and the description strings
 * name the field in that error.
 */
package com.brarilin.ui.usercenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class UserCenterMyCollectionActivity$$ViewBinder<T extends UserCenterMyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_vp, "field 'collect_vp'");
    target.collect_vp = finder.castView(view, R.id.collect_vp, "field 'collect_vp'");
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopTitle'");
  }

  @Override
  public void unbind(T target) {
    target.collect_vp = null;
    target.tvTopTitle = null;
  }
}
