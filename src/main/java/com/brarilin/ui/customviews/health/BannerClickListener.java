/*
 * Forwards a debounced click to HealthBannerView.onBannerClick and passes the clicked view along,
 * so the handler can tell which view was tapped.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerClickListener extends DebouncingOnClickListener {
  final HealthBannerView$$ViewBinder binder;
  final HealthBannerView view;

  BannerClickListener(HealthBannerView$$ViewBinder binder, HealthBannerView view) {
      this.binder = binder;
      this.view = view;
    }

  @Override
  public void doClick(View p) {
    view.onBannerClick(p);
  }
}
