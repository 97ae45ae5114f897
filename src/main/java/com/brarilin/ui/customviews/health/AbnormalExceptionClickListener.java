/*
 * Forwards a click to the abnormal-health view's onHealthExceptionClick handler;
 * DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps trigger it
 * once.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AbnormalExceptionClickListener extends DebouncingOnClickListener {
  final HealthAbnormalView$$ViewBinder binder;
  final HealthAbnormalView view;

  AbnormalExceptionClickListener(HealthAbnormalView$$ViewBinder binder, HealthAbnormalView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onHealthExceptionClick();
  }
}
