/*
 * Forwards a click on a bound view to the activity's genesFilter method, with ButterKnife's
 * debouncing dropping rapid repeat clicks before they reach doClick.
 */
package com.brarilin.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenesFilterClickListener extends DebouncingOnClickListener {
    final CommonWebviewActivity$$ViewBinder binder;
    final CommonWebviewActivity activity;

    GenesFilterClickListener(CommonWebviewActivity$$ViewBinder binder, CommonWebviewActivity target) {
      this.binder = binder;
      this.activity = target;
    }

    @Override
    public void doClick(View p) {
      // Only clicks that get past the debouncer reach this call.
      activity.genesFilter();
    }
  }
