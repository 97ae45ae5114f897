/*
 * Plain click listener without debounce that calls onStartCheckupReport, the same method the
 * debounced checkup handler calls.
 */
package com.brarilin.ui.health;

import android.view.View;

class DataCollectionClickListener implements View.OnClickListener {
    final DataCollectionFragment fragment;

    DataCollectionClickListener(DataCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onStartCheckupReport();
    }
}
