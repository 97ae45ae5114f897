/*
 * Forwards a debounced click to HealthMyFamilyListActivity.add; the clicked view is ignored, and
 * the base class drops repeat taps that arrive before the last one is re-enabled.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddMemberClickListener extends DebouncingOnClickListener {
  final HealthMyFamilyListActivity$$ViewBinder binder;
  final HealthMyFamilyListActivity target;

  AddMemberClickListener(HealthMyFamilyListActivity$$ViewBinder binder, HealthMyFamilyListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p) {
    target.add();
  }
}
