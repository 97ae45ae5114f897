/*
 * Debounced click handler, built with a HealthFragment$$ViewBinder, that forwards each accepted
 * tap to the fragment's onTitleClick method.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HealthTitleClickListener extends DebouncingOnClickListener {
  final HealthFragment$$ViewBinder binder;

  final HealthFragment fragment;

  HealthTitleClickListener(HealthFragment$$ViewBinder binder, HealthFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
 public void doClick(View view) {
    fragment.onTitleClick();
  }
}
