package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click: taps arriving before the library re-enables clicks are dropped.
 */
class HeaderImportClickListener extends DebouncingOnClickListener {
    final CheckupShowDemoActivity$$ViewBinder binder;
    final CheckupShowDemoActivity activity;

    HeaderImportClickListener(CheckupShowDemoActivity$$ViewBinder binder, CheckupShowDemoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onActionHeaderImport();
    }
}
