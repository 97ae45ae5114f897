/*
 * Forwards a click to the collect-guide fragment's goToNext; the ButterKnife debouncing base class
 * ignores repeat clicks until clicking is re-enabled.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoToNextClickListener extends DebouncingOnClickListener {
  final BindGeneCollectGuideFg$$ViewBinder binder;
  final BindGeneCollectGuideFg fragment;

  GoToNextClickListener(BindGeneCollectGuideFg$$ViewBinder binder, BindGeneCollectGuideFg fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.goToNext();
  }
}
