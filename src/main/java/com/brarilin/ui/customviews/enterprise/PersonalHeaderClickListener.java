/*
 * Holds a PersonalHeaderView and its view binder; when the ButterKnife debouncing base accepts a
 * click, doClick ignores the clicked View and calls the header's onClick().
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalHeaderClickListener extends DebouncingOnClickListener {
  final PersonalHeaderView$$ViewBinder binder;
  final PersonalHeaderView view;

  PersonalHeaderClickListener(PersonalHeaderView$$ViewBinder binder,
      PersonalHeaderView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick();
  }
}
