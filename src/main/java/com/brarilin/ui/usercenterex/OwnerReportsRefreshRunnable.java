/*
 * When run, calls the owning activity's loadReports() to reload the reports.
 */
package com.brarilin.ui.usercenterex;

class OwnerReportsRefreshRunnable implements Runnable {

    final UCenterOwnerReportsActivity activity;

    OwnerReportsRefreshRunnable(UCenterOwnerReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadReports();
    }
}
