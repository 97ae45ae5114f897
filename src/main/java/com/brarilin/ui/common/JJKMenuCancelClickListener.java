/*
 * Turns a debounced click on the cancel text into onCancelClick, which closes the menu through
 * closeMenu and the slide-out animation in finish.
 */
package com.brarilin.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JJKMenuCancelClickListener extends DebouncingOnClickListener {
    final JJKMenuBaseActivity$$ViewBinder binder;
    final JJKMenuBaseActivity activity;

    JJKMenuCancelClickListener(JJKMenuBaseActivity$$ViewBinder binder, JJKMenuBaseActivity target) {
      this.binder = binder;
      this.activity = target;
    }

    @Override
    public void doClick(View p) {
      activity.onCancelClick();
    }
  }
