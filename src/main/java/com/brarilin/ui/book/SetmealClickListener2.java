/*
 * Passes a debounced click on a view of the set-meal selection screen to the activity's shared
 * onClick with that view; ButterKnife's base class drops a click that follows another too quickly.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetmealClickListener2 extends DebouncingOnClickListener {
  final BookSelectCheckupSetmealActivity$$ViewBinder binder;
  final BookSelectCheckupSetmealActivity activity;

  SetmealClickListener2(BookSelectCheckupSetmealActivity$$ViewBinder binder,
      BookSelectCheckupSetmealActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
