/*
 * Calls HomeGuideDialog.close for each click that reaches doClick on its bound view; the clicked
 * view is not passed on.
 */
package com.brarilin.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeGuideCloseListener extends DebouncingOnClickListener {
  final HomeGuideDialog$$ViewBinder binder;

  final HomeGuideDialog dialog;

  HomeGuideCloseListener(HomeGuideDialog$$ViewBinder binder, HomeGuideDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
