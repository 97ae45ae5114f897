/*
 * Formats the chosen date and marks the selection confirmed before calling finish, so that the
 * callback fires as the picker closes.
 */
package com.brarilin.ui.usercenter.datepicker;

import com.brarilin.middleware.widgets.pickerview.DatePickerView;

import java.util.Date;

class DatePickerSelectListener implements DatePickerView.OnDateSelectListener {

    final DatePickerActivity activity;

    DatePickerSelectListener(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.confirmed = true;
        activity.selectedDate = DatePickerActivity.formatDate(date);
        activity.finish();
    }


}
