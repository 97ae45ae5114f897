/*
 * Passes a debounced click on the bound view to the FloatActionView's onIMConsultClick method.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package com.brarilin.ui.customviews;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FloatActionImConsultClickListener extends DebouncingOnClickListener {
    final FloatActionView$$ViewBinder binder;

    final FloatActionView view;

    FloatActionImConsultClickListener(FloatActionView$$ViewBinder binder, FloatActionView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onIMConsultClick();
    }
}
