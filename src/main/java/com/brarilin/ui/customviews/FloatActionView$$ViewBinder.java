/*
 * Sets up FloatActionView's three buttons: the IM consult view is stored in imConsultView and gets
 * a click listener, while the dial and share views only get listeners.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class FloatActionView$$ViewBinder<T extends FloatActionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.float_im_consult, "field 'imConsultView' and method 'onIMConsultClick'");
    // castView is skipped because the field is a plain View, so the found view is assigned as it
    // is.
    target.imConsultView = view;
    view.setOnClickListener(new FloatActionImConsultClickListener(this, target));
    view = finder.findRequiredView(source, R.id.float_dial_consult, "method 'onDialCousultClick'");
    view.setOnClickListener(new FloatActionDialConsultClickListener(this, target));
    view = finder.findRequiredView(source, R.id.float_share, "method 'onShareClick'");
    view.setOnClickListener(new FloatActionShareClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // imConsultView is the only field bind set, so it is the only one cleared.
    target.imConsultView = null;
  }
}
