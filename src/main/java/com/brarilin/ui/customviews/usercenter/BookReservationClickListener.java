/*
 * Click handler that logs a "tap_reservation" event under "myreport"/"link" and then opens the
 * booking screen.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;

import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.book.BookActivity;

class BookReservationClickListener implements View.OnClickListener {


    /**
     * Only the adapter's context is used, both for the analytics call and for starting the booking
     * screen.
     */
    final ReportExpandListView.HealthRecordListAdapter adapter;

    BookReservationClickListener(ReportExpandListView.HealthRecordListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "tap_reservation");
        BookActivity.startBooking(adapter.context);
    }
}
