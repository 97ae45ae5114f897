/*
 * Butter Knife binding for SmallDeviceSearchActivity. bind looks up the title view and the
 * fragment container into the target's fields and hooks a BackClickListener to the back image;
 * unbind clears the two fields. findRequiredView fails if an id is absent from the inflated
 * layout.
 */
package com.brarilin.ui.smalldevice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class SmallDeviceSearchActivity$$ViewBinder<T extends SmallDeviceSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.device_fragment_container, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.device_fragment_container, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickLeft'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rootLayout = null;
  }
}
