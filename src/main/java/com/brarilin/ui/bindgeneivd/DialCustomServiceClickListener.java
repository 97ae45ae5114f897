/*
 * Forwards a click to the resend fragment's dialtoCustomService; the ButterKnife debouncing base
 * class ignores repeat clicks until clicking is re-enabled.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialCustomServiceClickListener extends DebouncingOnClickListener {
  final BindGeneReSendFg$$ViewBinder binder;
  final BindGeneReSendFg fragment;

  DialCustomServiceClickListener(BindGeneReSendFg$$ViewBinder binder, BindGeneReSendFg fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.dialtoCustomService();
  }
}
