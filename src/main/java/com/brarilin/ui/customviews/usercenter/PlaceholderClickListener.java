/*
 * Listener with an empty click handler; it holds the adapter it is constructed with, and a view
 * using it responds to taps without any action.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {


    final ReportExpandListView.HealthRecordListAdapter adapter;

    PlaceholderClickListener(ReportExpandListView.HealthRecordListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Nothing to do on click
    }
}
