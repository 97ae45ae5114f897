/*
 * When run, calls the owning activity's loadReports() to load the reports again.
 */
package com.brarilin.ui.usercenterex;

class OwnerReportsRetryRunnable implements Runnable{

    final UCenterOwnerReportsActivity activity;

    OwnerReportsRetryRunnable(UCenterOwnerReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadReports();
    }
}
