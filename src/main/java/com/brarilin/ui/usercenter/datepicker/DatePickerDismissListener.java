/*
 * Finishes the activity when the date view is dismissed; finish reports a date only if one was
 * selected first.
 */
package com.brarilin.ui.usercenter.datepicker;

import com.brarilin.middleware.widgets.pickerview.listener.OnDateCancelListener;

class DatePickerDismissListener implements OnDateCancelListener {

    final DatePickerActivity activity;

    DatePickerDismissListener(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.finish();
    }
}
