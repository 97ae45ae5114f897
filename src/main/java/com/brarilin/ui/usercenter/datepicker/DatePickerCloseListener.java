/*
 * Closes the date picker on any click; unless a date was already selected, finish reports nothing.
 */
package com.brarilin.ui.usercenter.datepicker;

import android.view.View;

class DatePickerCloseListener implements View.OnClickListener {

    final DatePickerActivity activity;

    DatePickerCloseListener(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
