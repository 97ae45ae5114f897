/*
 * Runs from the picker's onCreate through ButterKnife.bind, which must come before the title text
 * is set, since tvTopviewTitle stays null until this assigns it.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * Binds the title and the back button, whose debounced listener calls onFinish.
 */
public class UCenterFamilyDetailAct$$ViewBinder<T extends UCenterFamilyDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onFinish'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the title is cleared; the back listener stays on its view.
    target.tvTopviewTitle = null;
  }
}
