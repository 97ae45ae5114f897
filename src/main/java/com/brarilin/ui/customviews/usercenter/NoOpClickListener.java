/*
 * Click listener whose onClick does nothing, so a view given it with setOnClickListener becomes
 * clickable while taps have no effect.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final ReportExpandListView.HealthRecordListAdapter adapter;

    NoOpClickListener(ReportExpandListView.HealthRecordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Nothing to do on click
    }
}
